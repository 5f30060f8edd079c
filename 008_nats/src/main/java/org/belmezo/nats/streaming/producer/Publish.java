/*
 * Publishes with an ack handler that completes a future with the ack's failure, or null on
 * success. It then blocks on that future, so the call returns only after the server answered. The
 * GUID from publish is returned when the ack carried no failure; any failure becomes a returned
 * error. A producer with no streaming connection, or whose nats connection is gone, is refused
 * before publishing.
 */
package org.belmezo.nats.streaming.producer;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import io.nats.streaming.StreamingConnection;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Publishes content (a string or byte array) to subject through a StreamingProducer and waits
 * for the server's acknowledgement; returns the message's GUID.
 */
public class Publish {

    public static Object externPublish(Strand strand, ObjectValue producer, String subject, Object data) {
        StreamingConnection connection = (StreamingConnection) producer.getNativeData(Utils.STREAMING_CONNECTION);
        if (connection == null || connection.getNatsConnection() == null) {
            return Utils.createError("the streaming producer is closed");
        }
        CompletableFuture<Exception> acked = new CompletableFuture<>();
        try {
            // The handler gets the GUID and an exception; only the exception is passed on, since
            // publish already returned the GUID.
            String guid = connection.publish(subject, Utils.toBytes(data), (id, failure) -> acked.complete(failure));
            Exception failure = acked.get();
            return failure == null ? guid
                    : Utils.createError("error while publishing to " + subject + ": " + failure.getMessage());
        } catch (IOException | TimeoutException | ExecutionException | IllegalStateException e) {
            return Utils.createError("error while publishing to " + subject + ": " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Utils.createError("interrupted while publishing to " + subject);
        }
    }
}
