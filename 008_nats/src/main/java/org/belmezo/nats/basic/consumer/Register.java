package org.belmezo.nats.basic.consumer;

import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Attaches a service to a nats:Listener with the SubscriptionConfig its type carries; the
 * subscription is made on start.
 */
public class Register {

    @SuppressWarnings("unchecked")
    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object name) {
        try {
            Object[] entry = {service, Utils.getServiceConfig(service, Utils.SUBSCRIPTION_CONFIG)};
            ((List<Object[]>) listener.getNativeData(Utils.SERVICES)).add(entry);
            return null;
        } catch (ErrorValue e) {
            return e;
        }
    }
}
