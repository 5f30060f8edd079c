/*
 * Polls the consumer once and converts each received Kafka record into a module ConsumerRecord
 * value. The converted records are collected in a new array that is handed back to the caller.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;

import ballerina.kafka.___init;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Polls the consumer for records, waiting up to timeoutValue milliseconds.
 */
public final class Poll {

    private Poll() {
    }

    public static Object poll(Strand strand, ObjectValue self, long timeoutValue) {
        try {
            // Kafka rejects a negative timeout with an IllegalArgumentException, which becomes the
            // consumer error below. A timeout of 0 returns only what has already been fetched.
            ConsumerRecords<byte[], byte[]> received = KafkaUtils.consumer(self).poll(Duration.ofMillis(timeoutValue));
            ArrayValue records = new ArrayValue(new BArrayType(___init.$type$ConsumerRecord, -1), -1L);
            // Records are appended in the batch's iteration order, so an empty poll yields an
            // empty array rather than nil.
            for (ConsumerRecord<byte[], byte[]> record : received) {
                records.append(KafkaUtils.consumerRecord(record));
            }
            return records;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to poll from the Kafka server", e);
        }
    }
}
