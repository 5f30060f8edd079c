/*
 * Rewinds the listed partitions to their earliest available offset and reports failures as a
 * consumer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Moves the consumer's position on the given partitions to their first offset.
 */
public final class SeekToBeginning {

    private SeekToBeginning() {
    }

    public static Object seekToBeginning(Strand strand, ObjectValue self, ArrayValue partitions) {
        try {
            // Kafka applies the move lazily, on the next poll or position call. With records x, y
            // and z at offsets 0 to 2, the next poll starts again at x.
            KafkaUtils.consumer(self).seekToBeginning(KafkaUtils.toTopicPartitions(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to seek the consumer to the beginning", e);
        }
    }
}
