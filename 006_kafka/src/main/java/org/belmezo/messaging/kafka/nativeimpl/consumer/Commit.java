/*
 * Calls commitSync with no arguments on the stored client, which blocks until the commit succeeds
 * or fails. Returns nil, or a ConsumerError for any runtime failure.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Commits the offsets of the records returned by the last poll.
 */
public final class Commit {

    private Commit() {
    }

    public static Object commit(Strand strand, ObjectValue self) {
        try {
            KafkaUtils.consumer(self).commitSync();
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to commit offsets", e);
        }
    }
}
