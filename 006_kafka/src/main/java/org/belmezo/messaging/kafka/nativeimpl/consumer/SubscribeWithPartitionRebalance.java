package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.util.Arrays;
import java.util.Collection;

import org.apache.kafka.clients.consumer.ConsumerRebalanceListener;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Subscribes the consumer to the given topics; the two functions are called with the consumer and
 * the partitions revoked from it or assigned to it on each rebalance (during a poll).
 */
public final class SubscribeWithPartitionRebalance {

    private SubscribeWithPartitionRebalance() {
    }

    public static Object subscribeWithPartitionRebalance(Strand strand, ObjectValue self, ArrayValue topics,
            FPValue<Object[], Object> onPartitionsRevoked, FPValue<Object[], Object> onPartitionsAssigned) {
        try {
            KafkaUtils.consumer(self).subscribe(Arrays.asList(topics.getStringArray()), new ConsumerRebalanceListener() {
                @Override
                public void onPartitionsRevoked(Collection<TopicPartition> partitions) {
                    KafkaUtils.callBack(onPartitionsRevoked, self, partitions);
                }

                @Override
                public void onPartitionsAssigned(Collection<TopicPartition> partitions) {
                    KafkaUtils.callBack(onPartitionsAssigned, self, partitions);
                }
            });
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to subscribe to the provided topics", e);
        }
    }
}
