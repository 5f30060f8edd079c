/*
 * Returns the stored client's current assignment as TopicPartition records, an empty array when
 * nothing is assigned. A failure, including an unconnected consumer, comes back as a
 * ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The partitions assigned to the consumer.
 */
public final class GetAssignment {

    private GetAssignment() {
    }

    public static Object getAssignment(Strand strand, ObjectValue self) {
        try {
            return KafkaUtils.topicPartitions(KafkaUtils.consumer(self).assignment());
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve assignment for the consumer", e);
        }
    }
}
