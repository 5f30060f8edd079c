package org.belmezo.nats.streaming.consumer;

import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Attaches a service to a StreamingListener with the StreamingSubscriptionConfig its type
 * carries; the subscription is made on start.
 */
public class Attach {

    @SuppressWarnings("unchecked")
    public static void attach(Strand strand, ObjectValue listener, ObjectValue service, Object conn) {
        Object[] entry = {service, Utils.getServiceConfig(service, Utils.STREAMING_SUBSCRIPTION_CONFIG)};
        ((List<Object[]>) listener.getNativeData(Utils.SERVICES)).add(entry);
    }
}
