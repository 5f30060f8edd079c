package org.belmezo.messaging.kafka.nativeimpl.producer;

import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerGroupMetadata;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Commits the given offsets (PartitionOffset records) for a consumer group within a transaction
 * of this (transactional) producer.
 */
public final class CommitConsumerOffsets {

    private CommitConsumerOffsets() {
    }

    public static Object commitConsumerOffsets(Strand strand, ObjectValue self, ArrayValue offsets, String groupId) {
        try {
            commit(KafkaUtils.producer(self), KafkaUtils.toOffsets(offsets), new ConsumerGroupMetadata(groupId));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to commit consumer offsets", e);
        }
    }

    /**
     * Sends the offsets to a transaction of their own and commits it; aborts it on failure.
     */
    static void commit(KafkaProducer<byte[], byte[]> producer, Map<TopicPartition, OffsetAndMetadata> offsets,
            ConsumerGroupMetadata group) {
        producer.beginTransaction();
        try {
            producer.sendOffsetsToTransaction(offsets, group);
            producer.commitTransaction();
        } catch (RuntimeException e) {
            producer.abortTransaction();
            throw e;
        }
    }
}
