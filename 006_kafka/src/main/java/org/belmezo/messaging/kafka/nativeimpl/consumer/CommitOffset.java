/*
 * Builds an offset map from the PartitionOffset records and commits it synchronously through the
 * stored client. A negative duration selects commitSync(map); any other value selects
 * commitSync(map, timeout). Returns nil on success, or a ConsumerError for any runtime failure.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.time.Duration;
import java.util.Map;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Commits the given offsets (PartitionOffset records); duration -1 uses the client's timeout.
 */
public final class CommitOffset {

    private CommitOffset() {
    }

    public static Object commitOffset(Strand strand, ObjectValue self, ArrayValue offsets, long duration) {
        try {
            KafkaConsumer<byte[], byte[]> consumer = KafkaUtils.consumer(self);
            // Converted before any commit, so a malformed record fails without committing
            // anything. For example, [{partition: {topic: "t", partition: 0}, offset: 42}] commits
            // 42 for t-0.
            Map<TopicPartition, OffsetAndMetadata> toCommit = KafkaUtils.toOffsets(offsets);
            Duration timeout = KafkaUtils.duration(duration);
            if (timeout == null) {
                consumer.commitSync(toCommit);
            } else {
                consumer.commitSync(toCommit, timeout);
            }
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to commit offsets", e);
        }
    }
}
