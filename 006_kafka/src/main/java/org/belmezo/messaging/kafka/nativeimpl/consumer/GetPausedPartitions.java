/*
 * Returns the stored client's paused partitions as TopicPartition records, an empty array when
 * none are paused. A failure, including an unconnected consumer, comes back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The partitions the consumer has paused.
 */
public final class GetPausedPartitions {

    private GetPausedPartitions() {
    }

    public static Object getPausedPartitions(Strand strand, ObjectValue self) {
        try {
            return KafkaUtils.topicPartitions(KafkaUtils.consumer(self).paused());
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve paused partitions", e);
        }
    }
}
