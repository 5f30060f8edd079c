/*
 * Converts the partition record and asks the stored client for its position, choosing the overload
 * from the duration the same way as the other natives. A failure, including an unconnected
 * consumer, comes back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The offset of the next record the consumer would fetch from a partition assigned to it;
 * duration -1 uses the client's timeout.
 */
public final class GetPositionOffset {

    private GetPositionOffset() {
    }

    @SuppressWarnings("unchecked")
    public static Object getPositionOffset(Strand strand, ObjectValue self, MapValue partition, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            TopicPartition topicPartition = KafkaUtils.toTopicPartition(partition);
            Duration timeout = KafkaUtils.duration(duration);
            // The long from position is returned boxed as it is, not wrapped in a PartitionOffset
            // record.
            return timeout == null ? consumer.position(topicPartition) : consumer.position(topicPartition, timeout);
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve position offset", e);
        }
    }
}
