/*
 * Forces the producer to send its buffered records and reports failures as a producer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.producer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Sends every buffered record now and waits until they are acknowledged.
 */
public final class FlushRecords {

    private FlushRecords() {
    }

    public static Object flushRecords(Strand strand, ObjectValue self) {
        try {
            // Kafka's flush blocks the calling strand until every send issued before it has
            // completed.
            KafkaUtils.producer(self).flush();
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to flush Kafka records", e);
        }
    }
}
