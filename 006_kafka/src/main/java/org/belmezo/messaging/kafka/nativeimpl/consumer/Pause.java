/*
 * Pauses fetching on the listed partitions of the module's consumer. It returns nil on success and
 * a consumer error value when Kafka rejects the call.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Stops fetching from the given partitions until they are resumed.
 */
public final class Pause {

    private Pause() {
    }

    public static Object pause(Strand strand, ObjectValue self, ArrayValue partitions) {
        try {
            // Kafka refuses to pause a partition that is not currently assigned to this consumer.
            // The test that pauses partition 0 of e1 on an unassigned consumer expects that error
            // value.
            KafkaUtils.consumer(self).pause(KafkaUtils.toTopicPartitions(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to pause topic partitions for the consumer", e);
        }
    }
}
