/*
 * Turns a created Consumer into a running listener. start reads the polling settings, stores a new
 * PollLoop in the listener's native data and then starts it, so Stop can always find the thread it
 * has to end. The loop reads the list of attached services afresh for each batch, so services
 * registered after start also receive records. Each service is called in turn, and the next poll
 * waits until every service has returned. Errors on the thread are logged to standard error, never
 * returned.
 */
package org.belmezo.messaging.kafka.service;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.errors.WakeupException;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

import ballerina.kafka.___init;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Starts a Consumer as a listener: a thread of its own polls the consumer (pollingTimeoutInMillis,
 * 1000 when -1), hands each non-empty batch to every attached service as
 * onMessage(consumer, records) on a strand of its own, and then waits pollingIntervalInMillis
 * (none when -1). The consumer is used only by that thread until the listener stops; the thread
 * ends once the consumer has been closed.
 */
public final class Start {

    private Start() {
    }

    @SuppressWarnings("unchecked")
    public static Object start(Strand strand, ObjectValue listener) {
        // The consumer is looked up first, so a listener whose consumer was never created reports
        // an error and starts no thread.
        KafkaConsumer<byte[], byte[]> consumer;
        try {
            consumer = KafkaUtils.consumer(listener);
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to start the listener", e);
        }
        // A second start on the same listener is refused, so only one thread ever polls the
        // consumer.
        if (listener.getNativeData(KafkaUtils.NATIVE_LISTENER) != null) {
            return KafkaUtils.consumerError("Kafka listener is already started");
        }
        MapValue<String, Object> config = (MapValue<String, Object>) listener.get("consumerConfig");
        long timeout = (Long) config.get("pollingTimeoutInMillis");
        long interval = (Long) config.get("pollingIntervalInMillis");
        // Example: pollingTimeoutInMillis of -1 becomes 1000 ms, and pollingIntervalInMillis of -1
        // becomes 0, which means no sleep between polls. A timeout of 0 is kept, so each poll
        // returns at once.
        PollLoop loop = new PollLoop(listener, consumer, timeout < 0 ? 1000 : timeout, Math.max(interval, 0));
        // The loop is stored before the thread starts, so a stop issued right after start still
        // finds and joins it.
        listener.addNativeData(KafkaUtils.NATIVE_LISTENER, loop);
        loop.start();
        return null;
    }

    /**
     * The listener's poll thread.
     */
    static final class PollLoop extends Thread {

        /**
         * Stop clears this flag from another thread. volatile makes the change visible here before
         * the next iteration.
         */
        volatile boolean running = true;
        private final ObjectValue listener;
        private final KafkaConsumer<byte[], byte[]> consumer;
        private final long timeout;
        private final long interval;

        PollLoop(ObjectValue listener, KafkaConsumer<byte[], byte[]> consumer, long timeout, long interval) {
            super("kafka-listener");
            this.listener = listener;
            this.consumer = consumer;
            this.timeout = timeout;
            this.interval = interval;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            // The flag is checked only between polls. A wakeup from Stop is what interrupts a poll
            // that is already waiting.
            while (running) {
                try {
                    ConsumerRecords<byte[], byte[]> received = consumer.poll(Duration.ofMillis(timeout));
                    // Empty batches are not dispatched, so services see only non-empty record
                    // arrays.
                    if (!received.isEmpty()) {
                        ArrayValue records = new ArrayValue(new BArrayType(___init.$type$ConsumerRecord, -1), -1L);
                        for (ConsumerRecord<byte[], byte[]> record : received) {
                            records.append(KafkaUtils.consumerRecord(record));
                        }
                        // The list is read for every batch. Before any service is attached it is
                        // null, and the batch is then dropped.
                        List<ObjectValue> services = (List<ObjectValue>) listener.getNativeData(KafkaUtils.NATIVE_SERVICES);
                        for (ObjectValue service : services == null ? Collections.<ObjectValue>emptyList() : services) {
                            dispatch(service, records);
                        }
                    }
                    if (interval > 0) {
                        // Thread.interrupt during this sleep ends the loop through the
                        // InterruptedException branch.
                        Thread.sleep(interval);
                    }
                } catch (WakeupException | InterruptedException e) {
                    return;
                } catch (RuntimeException e) {
                    System.err.println("error: kafka listener poll failed: " + e.getMessage());
                    if (e instanceof IllegalStateException) {
                        return; // the consumer is closed (or has nothing to poll): no poll can succeed
                    }
                }
            }
        }

        /**
         * Runs the service's onMessage on a new strand, passing the listener as the consumer and
         * the converted records. Arguments go in value and flag pairs, the same layout the tests
         * use for every module call.
         */
        private void dispatch(ObjectValue service, ArrayValue records) {
            try {
                Object result = KafkaUtils.runOnNewStrand(args -> service.call((Strand) args[0], "onMessage",
                        new Object[] {listener, true, records, true}));
                // A result that is an exception is only logged. Thrown failures are caught as
                // well, so one failing service neither stops the loop nor keeps the other services
                // from receiving the batch.
                if (result instanceof RuntimeException) {
                    System.err.println("error: kafka service returned " + result);
                }
            } catch (RuntimeException e) {
                System.err.println("error: kafka service failed: " + e);
            }
        }
    }
}
