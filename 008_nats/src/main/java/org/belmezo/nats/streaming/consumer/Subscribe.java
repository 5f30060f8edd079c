/*
 * Reads the streaming connection stored on the listener. For each attached service, in attach
 * order, it subscribes the service's subject and queue group with options built from its config.
 * The handler wraps each delivery in a StreamingMessage object, keeps the client's message on it,
 * and hands it to the service. A failed or interrupted subscribe is thrown as an error; later
 * services stay unsubscribed, and earlier subscriptions remain active.
 */
package org.belmezo.nats.streaming.consumer;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeoutException;

import io.nats.streaming.StreamingConnection;
import io.nats.streaming.SubscriptionOptions;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Subscribes each attached service of a started StreamingListener with its subscription config.
 * Each message reaches the service's onMessage resource as a nats:StreamingMessage.
 */
public class Subscribe {

    @SuppressWarnings("unchecked")
    public static void subscribe(Strand strand, ObjectValue listener) {
        StreamingConnection connection = (StreamingConnection) listener.getNativeData(Utils.STREAMING_CONNECTION);
        for (Object[] entry : (List<Object[]>) listener.getNativeData(Utils.SERVICES)) {
            ObjectValue service = (ObjectValue) entry[0];
            MapValue<String, Object> config = (MapValue<String, Object>) entry[1];
            try {
                connection.subscribe(config.getStringValue("subject"), config.getStringValue("queueName"), msg -> {
                    ObjectValue message = Utils.createObject("StreamingMessage", msg.getSubject(), true,
                            new ArrayValue(msg.getData() == null ? new byte[0] : msg.getData()), true);
                    // Ack reads this native entry to reach the message it acknowledges.
                    message.addNativeData(Utils.STREAMING_MESSAGE, msg);
                    Utils.dispatch(service, message);
                }, options(config));
            } catch (IOException | TimeoutException e) {
                throw Utils.createError("error while subscribing to " + config.get("subject") + ": "
                        + e.getMessage());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw Utils.createError("interrupted while subscribing to " + config.get("subject"));
            }
        }
    }

    /**
     * The options of a StreamingSubscriptionConfig. startPosition is "NEW_ONLY", "LAST_RECEIVED",
     * "FIRST", ["TIME_DELTA_START", seconds] or ["SEQUENCE_NUMBER", sequence].
     */
    private static SubscriptionOptions options(MapValue<String, Object> config) {
        // Every subscription gets these three limits. maxInFlight caps the unacknowledged messages
        // the server sends this subscriber, and ackWait is how long the server waits for an ack
        // before sending a message again.
        SubscriptionOptions.Builder options = new SubscriptionOptions.Builder()
                .maxInFlight(config.getIntValue("maxInFlight").intValue())
                .ackWait(Duration.ofSeconds(config.getIntValue("ackWaitInSeconds")))
                .subscriptionTimeout(Duration.ofSeconds(config.getIntValue("subscriptionTimeoutInSeconds")));
        if (config.get("durableName") != null) {
            options.durableName(config.getStringValue("durableName"));
        }
        // With manual acks, a message that is not acknowledged within ackWait is delivered again.
        if (config.getBooleanValue("manualAck")) {
            options.manualAcks();
        }
        // The strings are checked first, then arrays by their first element. Any other array is
        // read as a sequence start, and "NEW_ONLY" or nil sets no start option, so only new
        // messages arrive. Example: ["SEQUENCE_NUMBER", 2] starts at the second stored message.
        Object position = config.get("startPosition");
        if ("LAST_RECEIVED".equals(position)) {
            options.startWithLastReceived();
        } else if ("FIRST".equals(position)) {
            options.deliverAllAvailable();
        } else if (position instanceof ArrayValue && "TIME_DELTA_START".equals(((ArrayValue) position).get(0))) {
            options.startAtTimeDelta(Duration.ofSeconds(((ArrayValue) position).getInt(1)));
        } else if (position instanceof ArrayValue) {
            options.startAtSequence(((ArrayValue) position).getInt(1));
        }
        return options.build();
    }
}
