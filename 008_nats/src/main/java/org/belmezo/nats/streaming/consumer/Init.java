/*
 * Gives the listener an empty thread-safe service list, which attach appends to and subscribe
 * reads later.
 */
package org.belmezo.nats.streaming.consumer;

import java.util.concurrent.CopyOnWriteArrayList;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Readies a StreamingListener: it has no services yet.
 */
public class Init {

    public static void init(Strand strand, ObjectValue listener) {
        listener.addNativeData(Utils.SERVICES, new CopyOnWriteArrayList<Object[]>());
    }
}
