/*
 * Turns the partition records into a TopicPartition list and passes it to the stored consumer's
 * assign. Returns nil on success; any runtime failure, including a missing client, comes back as a
 * ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Assigns the given partitions to the consumer.
 */
public final class Assign {

    private Assign() {
    }

    public static Object assign(Strand strand, ObjectValue self, ArrayValue partitions) {
        try {
            KafkaUtils.consumer(self).assign(KafkaUtils.toTopicPartitions(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to assign topics for the consumer", e);
        }
    }
}
