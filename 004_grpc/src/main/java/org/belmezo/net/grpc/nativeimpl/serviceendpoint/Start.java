package org.belmezo.net.grpc.nativeimpl.serviceendpoint;

import java.net.InetSocketAddress;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerCredentials;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.util.MutableHandlerRegistry;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Listener.start: starts a server on the listener's host and port (TLS when its configuration
 * has a secure socket) that serves the registered services.
 */
public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        MapValue<String, Object> config = (MapValue<String, Object>) listener.get("config");
        MapValue<String, Object> secureSocket = config.getMapValue("secureSocket");
        try {
            ServerCredentials credentials = secureSocket == null ? InsecureServerCredentials.create()
                    : GrpcSupport.serverCredentials(secureSocket);
            Server server = NettyServerBuilder.forAddress(new InetSocketAddress(config.getStringValue("host"),
                    ((Long) listener.get("port")).intValue()), credentials)
                    .fallbackHandlerRegistry((MutableHandlerRegistry) listener.getNativeData("registry"))
                    .build().start();
            listener.addNativeData("server", server);
            return null;
        } catch (Exception e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("listener start failed: " + e.getMessage()));
        }
    }
}
