/*
 * Asks the stored client for its topic map, with the client's timeout for a negative duration or
 * the given one otherwise. A failure comes back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The topics of the cluster that the consumer may read; duration -1 uses the client's timeout.
 */
public final class GetAvailableTopics {

    private GetAvailableTopics() {
    }

    public static Object getAvailableTopics(Strand strand, ObjectValue self, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            Duration timeout = KafkaUtils.duration(duration);
            // Only the topic names, the keys of the map, are kept; the partition lists are
            // dropped.
            return KafkaUtils.stringArray((timeout == null ? consumer.listTopics() : consumer.listTopics(timeout)).keySet());
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve available topics", e);
        }
    }
}
