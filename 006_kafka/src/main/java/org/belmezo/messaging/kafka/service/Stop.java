package org.belmezo.messaging.kafka.service;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Stops a started listener: ends its poll thread, then closes the consumer. Called from a resource
 * (on the poll thread itself), it closes the consumer and the thread ends after the resource.
 */
public final class Stop {

    private Stop() {
    }

    public static Object stop(Strand strand, ObjectValue listener) {
        try {
            Start.PollLoop loop = (Start.PollLoop) listener.getNativeData(KafkaUtils.NATIVE_LISTENER);
            if (loop != null) {
                loop.running = false;
                if (loop != Thread.currentThread()) {
                    KafkaUtils.consumer(listener).wakeup();
                    loop.join();
                }
            }
            KafkaUtils.consumer(listener).close();
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return KafkaUtils.consumerError("Failed to stop the listener: interrupted");
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to stop the listener", e);
        }
    }
}
