package org.belmezo.messaging.kafka.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

import org.belmezo.messaging.kafka.KafkaUtils;

/**
 * Attaches a service to a Consumer used as a listener; once started, the records it polls go to
 * each attached service's onMessage resource. The name is not used.
 */
public final class Register {

    private Register() {
    }

    @SuppressWarnings("unchecked")
    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object name) {
        synchronized (listener) {
            List<ObjectValue> services = (List<ObjectValue>) listener.getNativeData(KafkaUtils.NATIVE_SERVICES);
            if (services == null) {
                services = new CopyOnWriteArrayList<>();
                listener.addNativeData(KafkaUtils.NATIVE_SERVICES, services);
            }
            services.add(service);
        }
        return null;
    }
}
