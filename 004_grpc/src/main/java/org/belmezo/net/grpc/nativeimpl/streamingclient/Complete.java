package org.belmezo.net.grpc.nativeimpl.streamingclient;

import io.grpc.ClientCall;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * StreamingClient.complete: ends the client's side of the call.
 */
public class Complete {

    public static Object complete(Strand strand, ObjectValue streamingClient) {
        ClientCall<?, ?> call = (ClientCall<?, ?>) streamingClient.getNativeData("call");
        try {
            synchronized (call) {
                call.halfClose();
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("complete failed: " + e.getMessage()));
        }
    }
}
