/*
 * Returns the stored client's subscribed topic names as a string array, empty when there is no
 * subscription. A failure, including an unconnected consumer, comes back as a ConsumerError.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * The topics the consumer is subscribed to.
 */
public final class GetSubscription {

    private GetSubscription() {
    }

    public static Object getSubscription(Strand strand, ObjectValue self) {
        try {
            return KafkaUtils.stringArray(KafkaUtils.consumer(self).subscription());
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to retrieve subscribed topics", e);
        }
    }
}
