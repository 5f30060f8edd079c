package org.belmezo.net.grpc.nativeimpl.calleraction;

import com.google.protobuf.Descriptors.MethodDescriptor;
import com.google.protobuf.DynamicMessage;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.Status;

import org.belmezo.net.grpc.nativeimpl.ProtoSupport;

/**
 * The server call that a Caller answers: headers go out before the first message, and the call
 * is closed once.
 */
public final class CallerCall {

    public static final String KEY = "call";

    private final ServerCall<DynamicMessage, DynamicMessage> call;
    private final MethodDescriptor method;
    private boolean headersSent;
    private boolean closed;

    public CallerCall(ServerCall<DynamicMessage, DynamicMessage> call, MethodDescriptor method) {
        this.call = call;
        this.method = method;
    }

    synchronized void send(Object response, Metadata headers) {
        if (!headersSent) {
            call.sendHeaders(headers);
            headersSent = true;
        }
        call.sendMessage(ProtoSupport.toMessage(response, method.getOutputType()));
    }

    /**
     * Closes the call with the status and trailers; false when it was closed already.
     */
    public synchronized boolean close(Status status, Metadata trailers) {
        if (closed) {
            return false;
        }
        closed = true;
        call.close(status, trailers);
        return true;
    }

    boolean isCancelled() {
        return call.isCancelled();
    }
}
