/*
 * Builds streaming options over the client's existing nats connection and connects to the cluster.
 * It then stores the streaming connection on the client object and attaches the client as a user
 * of the nats:Connection. Attaching comes only after a successful connect, so a failed connect
 * leaves the user count unchanged. Every failure is thrown as an error rather than returned.
 */
package org.belmezo.nats.streaming.producer;

import java.io.IOException;
import java.time.Duration;

import io.nats.client.NUID;
import io.nats.streaming.NatsStreaming;
import io.nats.streaming.Options;
import io.nats.streaming.StreamingConnection;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Connects a StreamingListener or StreamingProducer to the streaming cluster clusterId over the
 * nats:Connection conn, as clientId (a generated id when nil) and with its StreamingConfig.
 */
public class CreateStreamingConnection {

    @SuppressWarnings("unchecked")
    public static void createStreamingConnection(Strand strand, Object streamingClient, Object conn, String clusterId,
                                                 Object clientId, Object streamingConfig) {
        // Without a clientId, each connect gets a fresh NUID-based id, so two clients without ids
        // do not share one.
        String id = clientId == null ? "client_" + NUID.nextGlobal() : (String) clientId;
        Options.Builder options = new Options.Builder().natsConn(Utils.getConnection(conn)).clusterId(clusterId)
                .clientId(id);
        // Without a StreamingConfig record, the library's own defaults stay for ack wait, connect
        // wait, pub-acks in flight and discover prefix.
        if (streamingConfig instanceof MapValue) {
            MapValue<String, Object> config = (MapValue<String, Object>) streamingConfig;
            options.pubAckWait(Duration.ofSeconds(config.getIntValue("ackTimeoutInSeconds")))
                    .connectWait(Duration.ofSeconds(config.getIntValue("connectionTimeoutInSeconds")))
                    .maxPubAcksInFlight(config.getIntValue("maxPubAcksInFlight").intValue())
                    .discoverPrefix(config.getStringValue("discoverPrefix"));
        }
        try {
            StreamingConnection connection = NatsStreaming.connect(clusterId, id, options.build());
            // A null connection is reported as an interrupted connect.
            if (connection == null) {
                throw Utils.createError("interrupted while connecting to the streaming cluster " + clusterId);
            }
            ((ObjectValue) streamingClient).addNativeData(Utils.STREAMING_CONNECTION, connection);
            Utils.attach((ObjectValue) streamingClient, conn);
        } catch (IOException | InterruptedException e) {
            throw Utils.createError("error while connecting to the streaming cluster " + clusterId + ": "
                    + e.getMessage());
        }
    }
}
