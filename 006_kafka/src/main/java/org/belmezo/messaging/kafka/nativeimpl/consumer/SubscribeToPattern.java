/*
 * Subscribes the consumer by regular expression instead of by a fixed list of names, and reports
 * failures as a consumer error value.
 */
package org.belmezo.messaging.kafka.nativeimpl.consumer;

import java.util.regex.Pattern;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Subscribes the consumer to every topic whose name matches a regular expression.
 */
public final class SubscribeToPattern {

    private SubscribeToPattern() {
    }

    public static Object subscribeToPattern(Strand strand, ObjectValue self, String regex) {
        try {
            // An invalid expression throws PatternSyntaxException, which is a RuntimeException, so
            // it also becomes a consumer error. Matching topics join the subscription only as
            // metadata arrives during later polls.
            KafkaUtils.consumer(self).subscribe(Pattern.compile(regex));
            return null;
        } catch (RuntimeException e) {
            return KafkaUtils.consumerError("Failed to subscribe to the topics", e);
        }
    }
}
