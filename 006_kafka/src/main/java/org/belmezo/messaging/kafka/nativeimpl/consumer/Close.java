/*
 * Closes the client stored on the object and picks the close overload from the duration argument.
 * Returns nil on success; a failure, including an unconnected consumer, comes back as a
 * ConsumerError with a fixed prefix.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Closes the consumer; duration -1 uses the client's timeout.
 */
public final class Close {

    private Close() {
    }

    public static Object close(Strand strand, ObjectValue self, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            Duration timeout = KafkaUtils.duration(duration);
            // For example, duration 3000 calls close with a 3-second timeout, and any negative
            // duration calls close().
            if (timeout == null) {
                consumer.close();
            } else {
                consumer.close(timeout);
            }
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to close the connection from Kafka server", e);
        }
    }
}
