/*
 * Swaps the listener's dispatcher list for an empty one, closes each dispatcher through the
 * listener's connection, then detaches the listener. Closing is skipped when no list was stored,
 * the connection object holds no client, or the client is already closed. Detaching happens in
 * every case.
 */
package org.belmezo.nats.basic.consumer;

import java.util.ArrayList;
import java.util.List;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Stops a nats:Listener at once: its subscriptions end, and it stops using its connection.
 */
public class ImmediateStop {

    @SuppressWarnings("unchecked")
    public static void immediateStop(Strand strand, ObjectValue listener) {
        List<Dispatcher> dispatchers = (List<Dispatcher>) listener.getNativeData(Start.DISPATCHERS);
        listener.addNativeData(Start.DISPATCHERS, new ArrayList<Dispatcher>());
        Connection nc = (Connection) ((ObjectValue) listener.get("conn")).getNativeData(Utils.CONNECTION);
        if (dispatchers != null && nc != null && nc.getStatus() != Connection.Status.CLOSED) {
            for (Dispatcher dispatcher : dispatchers) {
                nc.closeDispatcher(dispatcher);
            }
        }
        Utils.detach(listener);
    }
}
