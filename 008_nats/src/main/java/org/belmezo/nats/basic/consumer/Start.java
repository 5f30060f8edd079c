package org.belmezo.nats.basic.consumer;

import java.util.ArrayList;
import java.util.List;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Subscribes each attached service of a nats:Listener to its subject, in its queue group if it
 * names one and with its pending limits. Each message reaches the service's onMessage resource as
 * a nats:Message.
 */
public class Start {

    /** Native data of a Listener: the dispatchers of its subscriptions. */
    static final String DISPATCHERS = "nats.dispatchers";

    @SuppressWarnings("unchecked")
    public static void start(Strand strand, ObjectValue listener) {
        Connection nc = Utils.getConnection(listener.get("conn"));
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (Object[] entry : (List<Object[]>) listener.getNativeData(Utils.SERVICES)) {
            ObjectValue service = (ObjectValue) entry[0];
            MapValue<String, Object> config = (MapValue<String, Object>) entry[1];
            Dispatcher dispatcher = nc.createDispatcher(msg -> Utils.dispatch(service, Utils.createObject("Message",
                    msg.getSubject(), true, new ArrayValue(msg.getData() == null ? new byte[0] : msg.getData()), true,
                    msg.getReplyTo(), true)));
            MapValue<String, Object> limits = config.getMapValue("pendingLimits");
            if (limits != null) {
                dispatcher.setPendingLimits(limits.getIntValue("maxMessages"), limits.getIntValue("maxBytes"));
            }
            if (config.get("queueName") != null) {
                dispatcher.subscribe(config.getStringValue("subject"), config.getStringValue("queueName"));
            } else {
                dispatcher.subscribe(config.getStringValue("subject"));
            }
            dispatchers.add(dispatcher);
        }
        listener.addNativeData(DISPATCHERS, dispatchers);
    }
}
