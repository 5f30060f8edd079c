package org.belmezo.nats.basic.consumer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import io.nats.client.Dispatcher;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Stops a nats:Listener after the messages it has received are handled: each subscription is
 * drained (for up to 30 seconds), and the listener stops using its connection.
 */
public class GracefulStop {

    @SuppressWarnings("unchecked")
    public static void gracefulStop(Strand strand, ObjectValue listener) {
        List<Dispatcher> dispatchers = (List<Dispatcher>) listener.getNativeData(Start.DISPATCHERS);
        listener.addNativeData(Start.DISPATCHERS, new ArrayList<Dispatcher>());
        try {
            for (Dispatcher dispatcher : dispatchers == null ? new ArrayList<Dispatcher>() : dispatchers) {
                dispatcher.drain(Duration.ofSeconds(30)).get();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw Utils.createError("error while draining the listener: " + e.getCause());
        } finally {
            Utils.detach(listener);
        }
    }
}
