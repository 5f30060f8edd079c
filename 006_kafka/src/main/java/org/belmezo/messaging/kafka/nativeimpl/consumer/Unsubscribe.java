/*
 * Drops the consumer's subscription and reports failures as a consumer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Unsubscribes the consumer from every topic.
 */
public final class Unsubscribe {

    private Unsubscribe() {
    }

    public static Object unsubscribe(Strand strand, ObjectValue self) {
        try {
            // Kafka also drops manually assigned partitions here, which is why the tests
            // unsubscribe before switching to assign.
            KafkaUtils.consumer(self).unsubscribe();
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to unsubscribe the consumer", e);
        }
    }
}
