/*
 * Queries the stored client's committed offsets for a single partition and returns that partition
 * with its offset as one PartitionOffset record. A negative duration uses the overload without a
 * timeout. A failure, including a malformed partition record or an unconnected consumer, comes
 * back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;
import java.util.Map;
import java.util.Set;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The last committed offset of a partition for the consumer's group, -1 when none is committed;
 * duration -1 uses the client's timeout.
 */
public final class GetCommittedOffset {

    private GetCommittedOffset() {
    }

    @SuppressWarnings("unchecked")
    public static Object getCommittedOffset(Strand strand, ObjectValue self, MapValue partition, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            TopicPartition topicPartition = KafkaUtils.toTopicPartition(partition);
            Duration timeout = KafkaUtils.duration(duration);
            // Set.of holds this one partition, so the result has at most this entry.
            Map<TopicPartition, OffsetAndMetadata> committed = timeout == null ? consumer.committed(Set.of(topicPartition))
                    : consumer.committed(Set.of(topicPartition), timeout);
            OffsetAndMetadata offset = committed.get(topicPartition);
            // A missing entry and an entry mapped to null both give -1. For example, t-0 with
            // nothing committed returns {partition: t-0, offset: -1}.
            return KafkaUtils.partitionOffset(topicPartition, offset == null ? -1L : offset.offset());
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve committed offsets", e);
        }
    }
}
