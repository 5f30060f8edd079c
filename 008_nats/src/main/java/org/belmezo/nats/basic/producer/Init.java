package org.belmezo.nats.basic.producer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Readies a nats:Producer over its connection, as a user of it.
 */
public class Init {

    public static void init(Strand strand, ObjectValue producer, ObjectValue connection) {
        Utils.getConnection(connection);
        Utils.attach(producer, connection);
    }
}
