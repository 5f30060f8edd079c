/*
 * Builds client options from the ConnectionConfig record and opens a client connection. It stores
 * that client and a user counter starting at zero as native data on the nats:Connection object,
 * where producers and listeners find it. Credentials, token, echo suppression, the error listener
 * and TLS are set only when the record asks for them. Connect and TLS failures and interrupts are
 * thrown as module errors.
 */
package org.belmezo.nats.connection;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import io.nats.client.Connection;
import io.nats.client.Consumer;
import io.nats.client.ErrorListener;
import io.nats.client.Nats;
import io.nats.client.Options;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Connects a nats:Connection to the server(s) at url (comma-separated) with its ConnectionConfig.
 */
public class Init {

    public static void init(Strand strand, ObjectValue connection, String url, MapValue<String, Object> config) {
        Options.Builder options = new Options.Builder().servers(url.split(","))
                .connectionName(config.getStringValue("connectionName"))
                .maxReconnects(config.getIntValue("maxReconnect").intValue())
                .reconnectWait(Duration.ofSeconds(config.getIntValue("reconnectWaitInSeconds")))
                .connectionTimeout(Duration.ofSeconds(config.getIntValue("connectionTimeoutInSeconds")))
                .pingInterval(Duration.ofMinutes(config.getIntValue("pingIntervalInMinutes")))
                .maxPingsOut(config.getIntValue("maxPingsOut").intValue())
                .inboxPrefix(config.getStringValue("inboxPrefix"));
        // User info needs both username and password; with only one of them, neither is sent.
        if (config.get("username") != null && config.get("password") != null) {
            options.userInfo(config.getStringValue("username"), config.getStringValue("password"));
        }
        if (config.get("token") != null) {
            options.token(config.getStringValue("token"));
        }
        // With noEcho the server does not send this connection's own publishes back to its own
        // subscriptions.
        if (config.getBooleanValue("noEcho")) {
            options.noEcho();
        }
        if (config.getBooleanValue("enableErrorListener")) {
            options.errorListener(new StderrErrorListener());
        }
        try {
            // The SSL context is built inside the try, so a GeneralSecurityException from it is
            // reported like a failed connect.
            if (config.get("secureSocket") != null) {
                options.sslContext(Utils.sslContext(config.getMapValue("secureSocket")));
            }
            Connection nc = Nats.connect(options.build());
            connection.addNativeData(Utils.CONNECTION, nc);
            // Close refuses an unforced close while this counter is above 0.
            connection.addNativeData(Utils.USERS, new AtomicInteger());
        } catch (IOException | GeneralSecurityException e) {
            throw Utils.createError("error while connecting to " + url + ": " + e.getMessage());
        } catch (InterruptedException e) {
            // Setting the interrupt flag again lets callers further up still see the interrupt
            // after the error.
            Thread.currentThread().interrupt();
            throw Utils.createError("interrupted while connecting to " + url);
        }
    }

    /**
     * Reports the client's errors, exceptions and slow consumers on standard error.
     */
    private static class StderrErrorListener implements ErrorListener {

        @Override
        public void errorOccurred(Connection conn, String error) {
            System.err.println("nats: error: " + error);
        }

        @Override
        public void exceptionOccurred(Connection conn, Exception exp) {
            System.err.println("nats: exception: " + exp);
        }

        @Override
        public void slowConsumerDetected(Connection conn, Consumer consumer) {
            // getDroppedCount is the consumer's running total of dropped messages, not the number
            // dropped in this one event.
            System.err.println("nats: slow consumer, messages dropped: " + consumer.getDroppedCount());
        }
    }
}
