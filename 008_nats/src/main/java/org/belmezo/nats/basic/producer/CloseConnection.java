package org.belmezo.nats.basic.producer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * A nats:Producer that closes stops using its connection; the connection itself stays open.
 */
public class CloseConnection {

    public static void closeConnection(Strand strand, ObjectValue producer) {
        Utils.detach(producer);
    }
}
