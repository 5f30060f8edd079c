/*
 * Detaches the streaming client from its nats:Connection first and only then closes its streaming
 * connection. So the user count drops even when no streaming connection was stored or closing
 * fails. Close failures and interrupts come back as returned errors, and the natsConnection
 * argument is not read.
 */
package org.belmezo.nats.streaming.producer;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import io.nats.streaming.StreamingConnection;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Closes the streaming connection of a StreamingListener or StreamingProducer; the nats:Connection
 * under it stays open, with one user fewer.
 */
public class CloseConnection {

    public static Object detachFromNatsConnection(Strand strand, Object streamingClient, Object natsConnection) {
        ObjectValue client = (ObjectValue) streamingClient;
        StreamingConnection connection = (StreamingConnection) client.getNativeData(Utils.STREAMING_CONNECTION);
        Utils.detach(client);
        // A client whose connect never stored a streaming connection has nothing to close.
        if (connection == null) {
            return null;
        }
        try {
            connection.close();
            return null;
        } catch (IOException | TimeoutException e) {
            return Utils.createError("error while closing the streaming connection: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Utils.createError("interrupted while closing the streaming connection");
        }
    }
}
