/*
 * Builds a Kafka producer from the module's ProducerConfig, prepares it for transactions when a
 * transactional id is configured, and stores it in the object's native data. Send and the commit
 * functions look the producer up there later. A failure at any step is returned as a producer
 * error value, and no producer is stored.
 */
package org.belmezo.messaging.kafka.nativeimpl.producer;

import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Creates the Kafka producer of a Producer from its ProducerConfig; a transactional one (with a
 * transactionalId) is made ready for transactions.
 */
public final class Init {

    private Init() {
    }

    @SuppressWarnings("unchecked")
    public static Object init(Strand strand, ObjectValue self, MapValue config) {
        try {
            Properties props = KafkaUtils.producerProperties(config);
            // Keys and values are plain byte arrays, so the module's byte arrays go to Kafka
            // unchanged.
            KafkaProducer<byte[], byte[]> producer = new KafkaProducer<>(props, new ByteArraySerializer(),
                    new ByteArraySerializer());
            // initTransactions registers the id with the broker's transaction coordinator. Against
            // an unreachable broker it gives up after max.block.ms, which is 1000 ms in the test.
            if (props.containsKey("transactional.id")) {
                try {
                    producer.initTransactions();
                } catch (RuntimeException e) {
                    // Closing the producer before rethrowing stops its network thread. The test
                    // checks afterwards that no thread of that producer remains.
                    producer.close();
                    throw e;
                }
                // Send checks this flag to decide whether to wrap each record in a transaction of
                // its own.
                self.addNativeData(KafkaUtils.NATIVE_TRANSACTIONAL, true);
            }
            // The producer is stored last, so an initialization that fails earlier leaves no
            // producer to find.
            self.addNativeData(KafkaUtils.NATIVE_PRODUCER, producer);
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to initialize the producer", e);
        }
    }
}
