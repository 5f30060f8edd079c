/*
 * Subscribes the consumer to a list of topic names taken from a string array and reports failures
 * as a consumer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.util.Arrays;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Subscribes the consumer to the given topics.
 */
public final class Subscribe {

    private Subscribe() {
    }

    public static Object subscribe(Strand strand, ObjectValue self, ArrayValue topics) {
        try {
            // Kafka replaces any earlier subscription rather than adding to it, and it treats an
            // empty list as an unsubscribe. It throws IllegalStateException if partitions were
            // assigned manually.
            KafkaUtils.consumer(self).subscribe(Arrays.asList(topics.getStringArray()));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to subscribe to the provided topics", e);
        }
    }
}
