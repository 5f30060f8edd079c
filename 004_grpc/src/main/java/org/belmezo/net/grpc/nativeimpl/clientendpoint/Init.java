/*
 * Connects a client. TLS or plain credentials follow from the url scheme and secureSocket, and the
 * channel comes from the pool of the client's or the global pool configuration, so clients with
 * the same url and security share one channel. The channel and timeout are stored in the client's
 * native data for the call natives to read, and any failure returns an INTERNAL error.
 */
package org.belmezo.net.grpc.nativeimpl.clientendpoint;

import java.net.URI;

import io.grpc.ChannelCredentials;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.ManagedChannel;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Client.init: takes a channel to the url from the pool of the client's pool configuration (or
 * the global one). An https url or a secure socket gives a TLS channel.
 */
public class Init {

    public static Object init(Strand strand, ObjectValue client, String url, MapValue config,
                              MapValue globalPoolConfig) {
        try {
            URI uri = URI.create(url);
            MapValue<String, Object> secureSocket = config.getMapValue("secureSocket");
            // An https url with no secureSocket still gets TLS, and channelCredentials then trusts
            // the platform's certificates.
            boolean secure = "https".equals(uri.getScheme()) || secureSocket != null;
            ChannelCredentials credentials = secure ? GrpcSupport.channelCredentials(secureSocket)
                    : InsecureChannelCredentials.create();
            // With no port in the url, TLS uses 443 and plain uses 80.
            int port = uri.getPort() != -1 ? uri.getPort() : secure ? 443 : 80;
            MapValue poolConfig = config.get("poolConfig") != null ? config.getMapValue("poolConfig")
                    : globalPoolConfig;
            // The key includes the secure socket's text, so the same url with other TLS settings
            // gets its own channel.
            ManagedChannel channel = ConnectionPool.of(poolConfig).channel(url + (secure ? "|" + secureSocket : ""),
                    () -> Grpc.newChannelBuilderForAddress(uri.getHost(), port, credentials).build());
            client.addNativeData("channel", channel);
            client.addNativeData("timeout", config.getIntValue("timeoutInMillis"));
            return null;
        } catch (Exception e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("client init failed: " + e.getMessage()));
        }
    }

}
