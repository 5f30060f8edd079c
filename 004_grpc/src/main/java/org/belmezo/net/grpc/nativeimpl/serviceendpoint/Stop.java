package org.belmezo.net.grpc.nativeimpl.serviceendpoint;

import java.util.concurrent.TimeUnit;

import io.grpc.Server;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Listener.stop: stops the server at once, cancelling the calls in progress.
 */
public class Stop {

    public static Object stop(Strand strand, ObjectValue listener) {
        Server server = (Server) listener.getNativeData("server");
        if (server != null) {
            try {
                server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }
}
