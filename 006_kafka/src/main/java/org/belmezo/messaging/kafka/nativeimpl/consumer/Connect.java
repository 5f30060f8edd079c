/*
 * Reads the object's consumerConfig record and turns it into Properties with consumerProperties.
 * It then stores a new KafkaConsumer under NATIVE_CONSUMER, where every other consumer native
 * looks it up. A failure while building the client comes back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Creates the Kafka consumer of a Consumer from its consumerConfig.
 */
public final class Connect {

    private Connect() {
    }

    @SuppressWarnings("unchecked")
    public static Object connect(Strand strand, ObjectValue self) {
        try {
            MapValue<String, Object> config = (MapValue<String, Object>) self.get("consumerConfig");
            // Keys and values are always deserialized as raw bytes, the form consumerRecord wraps
            // into byte arrays. Invalid properties make the constructor throw, and the catch below
            // turns that into an error.
            self.addNativeData(KafkaUtils.NATIVE_CONSUMER, new KafkaConsumer<>(KafkaUtils.consumerProperties(config),
                    new ByteArrayDeserializer(), new ByteArrayDeserializer()));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Cannot connect to the kafka server", e);
        }
    }
}
