package org.belmezo.net.grpc.nativeimpl.client;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.DynamicMessage;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;
import org.belmezo.net.grpc.nativeimpl.ProtoSupport;

/**
 * Starts the calls of a client whose stub is initialized.
 */
final class CallSupport {

    private CallSupport() {
    }

    /**
     * The method registered by initStub under methodID, or null.
     */
    @SuppressWarnings("unchecked")
    static MethodDescriptor<DynamicMessage, DynamicMessage> method(ObjectValue client, String methodID) {
        Map<String, MethodDescriptor<DynamicMessage, DynamicMessage>> methods =
                (Map<String, MethodDescriptor<DynamicMessage, DynamicMessage>>) client.getNativeData("methods");
        return methods == null ? null : methods.get(methodID);
    }

    static Object unknownMethod(String methodID) {
        return GrpcSupport.error(Status.UNIMPLEMENTED.withDescription("no method '" + methodID + "' in the stub"));
    }

    /**
     * A call of the method on the client's channel, with the client's timeout as deadline.
     */
    static ClientCall<DynamicMessage, DynamicMessage> newCall(ObjectValue client,
                                                              MethodDescriptor<DynamicMessage, DynamicMessage> method) {
        Long timeout = (Long) client.getNativeData("timeout");
        CallOptions options = timeout != null && timeout > 0
                ? CallOptions.DEFAULT.withDeadlineAfter(timeout, TimeUnit.MILLISECONDS) : CallOptions.DEFAULT;
        return ((Channel) client.getNativeData("channel")).newCall(method, options);
    }

    /**
     * The message of the payload for the method's input type, or the error when the payload does
     * not make one; made before the call starts, so a call is never started for it.
     */
    static Object request(MethodDescriptor<DynamicMessage, DynamicMessage> method, Object payload) {
        try {
            return ProtoSupport.toMessage(payload, ProtoSupport.schema(method).getInputType());
        } catch (RuntimeException e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("invalid request: " + e));
        }
    }

    /**
     * Sends the one request of a call and ends the client's side.
     */
    static void sendRequest(ClientCall<DynamicMessage, DynamicMessage> call, DynamicMessage request) {
        call.sendMessage(request);
        call.halfClose();
    }

    /**
     * Starts a call whose responses go to the listener service: each message to onMessage, a
     * failure to onError, the end to onComplete.
     */
    static ClientCall<DynamicMessage, DynamicMessage> startCall(ObjectValue client,
                                                                MethodDescriptor<DynamicMessage, DynamicMessage> method,
                                                                ObjectValue listenerService, Object headers) {
        ClientCall<DynamicMessage, DynamicMessage> call = newCall(client, method);
        call.start(new ClientCall.Listener<DynamicMessage>() {
            @Override
            public void onMessage(DynamicMessage message) {
                GrpcSupport.callResource(listenerService, "onMessage", ProtoSupport.toValue(message));
                call.request(1);
            }

            @Override
            public void onClose(Status status, Metadata trailers) {
                if (status.isOk()) {
                    GrpcSupport.callResource(listenerService, "onComplete");
                } else {
                    GrpcSupport.callResource(listenerService, "onError", GrpcSupport.error(status));
                }
            }
        }, GrpcSupport.copyOf(headers));
        call.request(1);
        return call;
    }
}
