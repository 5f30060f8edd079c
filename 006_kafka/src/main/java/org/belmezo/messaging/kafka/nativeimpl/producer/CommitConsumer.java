/*
 * Reads another consumer's assignment and current positions, turns them into offsets to commit,
 * and hands them to CommitConsumerOffsets.commit with that consumer's group metadata. The commit
 * happens in a transaction of this producer, so the producer must be transactional. Any failure,
 * including one from the consumer's position lookup, is returned as a producer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.producer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Commits a consumer's current positions on its assigned partitions within a transaction of this
 * (transactional) producer.
 */
public final class CommitConsumer {

    private CommitConsumer() {
    }

    public static Object commitConsumer(Strand strand, ObjectValue self, ObjectValue consumer) {
        try {
            // The consumer must already have been created. A failed lookup throws here, before any
            // transaction starts.
            KafkaConsumer<byte[], byte[]> kafkaConsumer = KafkaUtils.consumer(consumer);
            Map<TopicPartition, OffsetAndMetadata> offsets = new LinkedHashMap<>();
            for (TopicPartition partition : kafkaConsumer.assignment()) {
                // The position is the offset of the next record to read, which is what Kafka
                // expects as a committed offset. A consumer that has read offsets 0 and 1 has
                // position 2, so 2 is committed. An empty assignment gives an empty map.
                offsets.put(partition, new OffsetAndMetadata(kafkaConsumer.position(partition)));
            }
            // The group metadata carries the consumer's group id, generation and member id, so the
            // broker can tie the commit to that consumer's current group membership.
            CommitConsumerOffsets.commit(KafkaUtils.producer(self), offsets, kafkaConsumer.groupMetadata());
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.producerError("Failed to commit consumer", e);
        }
    }
}
