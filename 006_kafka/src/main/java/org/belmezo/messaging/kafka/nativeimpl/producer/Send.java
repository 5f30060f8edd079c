/*
 * Converts one module record into a Kafka ProducerRecord, sends it, and blocks on the returned
 * future until the broker acknowledges it or the send fails. Failures of every kind come back as
 * producer error values rather than exceptions.
 */
package org.belmezo.messaging.kafka.nativeimpl.producer;

import java.util.concurrent.ExecutionException;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Sends one record and waits for the broker's acknowledgement. key, partition and timestamp may be
 * nil; a transactional producer sends it in a transaction of its own, aborted when the send fails.
 */
public final class Send {

    private Send() {
    }

    public static Object send(Strand strand, ObjectValue self, ArrayValue value, String topic, Object key,
            Object partition, Object timestamp) {
        try {
            KafkaProducer<byte[], byte[]> producer = KafkaUtils.producer(self);
            // partition and timestamp arrive as Long values or null. A null partition lets Kafka
            // choose the partition, and a null timestamp makes the producer use the current time.
            // A wrong argument type throws ClassCastException, which is caught below.
            ProducerRecord<byte[], byte[]> record = new ProducerRecord<>(topic,
                    partition == null ? null : ((Long) partition).intValue(), (Long) timestamp,
                    key == null ? null : ((ArrayValue) key).getBytes(), value.getBytes());
            // The flag exists only when Init configured transactions, so a plain producer never
            // calls the transaction methods.
            boolean transactional = self.getNativeData(KafkaUtils.NATIVE_TRANSACTIONAL) != null;
            if (transactional) {
                producer.beginTransaction();
            }
            try {
                // get() turns the asynchronous send into a blocking one. A broker or size
                // rejection surfaces as an ExecutionException that wraps the cause. For example, a
                // 2048-byte value with maxRequestSize 1024 fails this way.
                producer.send(record).get();
                if (transactional) {
                    producer.commitTransaction();
                }
            } catch (RuntimeException | InterruptedException | ExecutionException e) {
                // Aborting before rethrowing keeps the producer usable, so the next send can begin
                // a fresh transaction, as the test does right after the oversized record.
                if (transactional) {
                    producer.abortTransaction();
                }
                throw e;
            }
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to send data to Kafka server", e);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets code further up the thread still see the
            // interruption.
            Thread.currentThread().interrupt();
            return KafkaUtils.producerError("Failed to send data to Kafka server: interrupted");
        } catch (ExecutionException e) {
            // The message of the wrapped cause is used, so the error names the broker's or the
            // client's reason, not the wrapper's.
            return KafkaUtils.producerError("Failed to send data to Kafka server: " + e.getCause().getMessage());
        }
    }
}
