/*
 * Fetches the partition metadata of one topic through the consumer and converts it into module
 * records. Any runtime failure is returned to the caller as a consumer error value instead of
 * being thrown.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The partitions of a topic; duration -1 uses the client's timeout.
 */
public final class GetTopicPartitions {

    private GetTopicPartitions() {
    }

    public static Object getTopicPartitions(Strand strand, ObjectValue self, String topic, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            Duration timeout = KafkaUtils.duration(duration);
            // A null Duration from KafkaUtils.duration selects the Kafka overload without a
            // timeout, which waits up to the client's default API timeout. Any other value bounds
            // the metadata lookup by that duration.
            return KafkaUtils.partitionInfos(timeout == null ? consumer.partitionsFor(topic)
                    : consumer.partitionsFor(topic, timeout));
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve topic partitions", e);
        }
    }
}
