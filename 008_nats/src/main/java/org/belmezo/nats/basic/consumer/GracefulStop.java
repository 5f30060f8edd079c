/*
 * Takes the listener's dispatcher list out of its native data and drains each dispatcher in turn
 * with a 30-second limit, then detaches the listener. The list is swapped for an empty one first,
 * so a second stop finds nothing to drain. The first drain failure is kept, and it is thrown as an
 * error only after every dispatcher was tried. After an interrupt, the remaining drains are still
 * started but no longer awaited.
 */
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
        ExecutionException failure = null;
        boolean interrupted = false;
        try {
            for (Dispatcher dispatcher : dispatchers == null ? new ArrayList<Dispatcher>() : dispatchers) {
                try {
                    if (interrupted) {
                        dispatcher.drain(Duration.ofSeconds(30));
                    } else {
                        dispatcher.drain(Duration.ofSeconds(30)).get();
                    }
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (ExecutionException e) {
                    failure = failure == null ? e : failure;
                }
            }
            if (failure != null) {
                throw Utils.createError("error while draining the listener: " + failure.getCause());
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            // This is in finally, so the listener detaches even when a drain failed or was
            // interrupted.
            Utils.detach(listener);
        }
    }
}
