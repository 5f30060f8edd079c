/*
 * Resumes fetching on the listed partitions of the module's consumer. It returns nil on success
 * and a consumer error value when Kafka rejects the call.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Fetches again from the given paused partitions.
 */
public final class Resume {

    private Resume() {
    }

    public static Object resume(Strand strand, ObjectValue self, ArrayValue partitions) {
        try {
            // Kafka refuses partitions that are not assigned to this consumer. Resuming a
            // partition that was never paused leaves it fetching.
            KafkaUtils.consumer(self).resume(KafkaUtils.toTopicPartitions(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to resume topic partitions for the consumer", e);
        }
    }
}
