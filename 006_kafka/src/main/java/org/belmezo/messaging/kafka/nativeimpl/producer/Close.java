/*
 * Closes the module's Kafka producer and reports failures as a producer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.producer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Closes the producer; it refuses every later call.
 */
public final class Close {

    private Close() {
    }

    public static Object close(Strand strand, ObjectValue self) {
        try {
            // Kafka waits for buffered sends before it closes. A send made afterwards fails with
            // IllegalStateException and comes back as a producer error.
            KafkaUtils.producer(self).close();
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to close the Kafka producer", e);
        }
    }
}
