/*
 * Lists a topic's partitions through the producer's metadata and reports failures as a producer
 * error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.producer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The partitions of a topic, as TopicPartition records.
 */
public final class GetTopicPartitions {

    private GetTopicPartitions() {
    }

    public static Object getTopicPartitions(Strand strand, ObjectValue self, String topic) {
        try {
            // The producer may block for up to its max.block.ms while it fetches metadata for a
            // topic it has not seen before.
            return KafkaUtils.partitionInfos(KafkaUtils.producer(self).partitionsFor(topic));
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to fetch partitions from the producer", e);
        }
    }
}
