/*
 * Moves the listed partitions past their latest record and reports failures as a consumer error
 * value.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Moves the consumer's position on the given partitions past their last offset.
 */
public final class SeekToEnd {

    private SeekToEnd() {
    }

    public static Object seekToEnd(Strand strand, ObjectValue self, ArrayValue partitions) {
        try {
            // The move is also applied lazily. With three records at offsets 0 to 2, the position
            // becomes 3, which is the offset the next written record will get.
            KafkaUtils.consumer(self).seekToEnd(KafkaUtils.toTopicPartitions(partitions));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to seek the consumer to the end", e);
        }
    }
}
