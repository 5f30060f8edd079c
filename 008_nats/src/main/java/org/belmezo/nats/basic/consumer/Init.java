package org.belmezo.nats.basic.consumer;

import java.util.concurrent.CopyOnWriteArrayList;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Readies a nats:Listener over its connection: it counts as a user of the connection and has no
 * services yet.
 */
public class Init {

    public static void init(Strand strand, ObjectValue listener, ObjectValue connection) {
        Utils.getConnection(connection);
        Utils.attach(listener, connection);
        listener.addNativeData(Utils.SERVICES, new CopyOnWriteArrayList<Object[]>());
    }
}
