package org.belmezo.net.grpc.nativeimpl.streamingclient;

import io.grpc.ClientCall;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * StreamingClient.sendError: a client cannot send a status, so the call is cancelled with the
 * message and a cause of the given status; the service sees the call cancelled.
 */
public class SendError {

    public static Object sendError(Strand strand, ObjectValue streamingClient, long statusCode, String message) {
        ClientCall<?, ?> call = (ClientCall<?, ?>) streamingClient.getNativeData("call");
        synchronized (call) {
            call.cancel(message, Status.fromCodeValue((int) statusCode).withDescription(message).asException());
        }
        return null;
    }
}
