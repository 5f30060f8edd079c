/*
 * Converts the partition records, asks the stored client for their end offsets and returns them as
 * PartitionOffset records. A negative duration uses the overload without a timeout. A failure,
 * including a malformed record or an unconnected consumer, comes back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The offsets past the last records of the given partitions; duration -1 uses the client's
 * timeout.
 */
public final class GetEndOffsets {

    private GetEndOffsets() {
    }

    public static Object getEndOffsets(Strand strand, ObjectValue self, ArrayValue partitions, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            List<TopicPartition> topicPartitions = KafkaUtils.toTopicPartitions(partitions);
            Duration timeout = KafkaUtils.duration(duration);
            // For example, a partition holding records at offsets 0 to 9 reports 10, one past the
            // last record.
            Map<TopicPartition, Long> offsets = timeout == null ? consumer.endOffsets(topicPartitions)
                    : consumer.endOffsets(topicPartitions, timeout);
            return KafkaUtils.partitionOffsets(offsets);
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve the end offsets", e);
        }
    }
}
