/*
 * Moves the fetch position of one partition, taken from a PartitionOffset map, and reports
 * failures as a consumer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Moves the consumer's position on a partition to the given offset.
 */
public final class Seek {

    private Seek() {
    }

    @SuppressWarnings("unchecked")
    public static Object seek(Strand strand, ObjectValue self, MapValue offset) {
        try {
            // The map must carry a partition record and a Long offset. A missing or mistyped entry
            // fails the cast or the unboxing, and that exception becomes the consumer error. For
            // example, seeking o1/0 to 2 makes the next position 2.
            KafkaUtils.consumer(self).seek(KafkaUtils.toTopicPartition((MapValue<String, Object>) offset.get("partition")),
                    (Long) offset.get("offset"));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to seek the consumer", e);
        }
    }
}
