/*
 * Runs a one-request call and blocks the calling thread until it closes. The request is built
 * before the call starts, so a bad payload or unknown method returns an error without any traffic.
 * The listener collects headers, trailers and the last message, and completes a future with the
 * status the caller waits on.
 */
package org.belmezo.net.grpc.nativeimpl.client;

import java.util.concurrent.CompletableFuture;

import com.google.protobuf.DynamicMessage;
import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;
import org.belmezo.net.grpc.nativeimpl.ProtoSupport;

/**
 * Client.blockingExecute: a unary call that waits for the response; returns [response, Headers]
 * (the response headers and trailers) or the error of the call's status.
 */
public class BlockingExecute {

    public static Object blockingExecute(Strand strand, ObjectValue client, String methodID, Object payload,
                                         Object headers) {
        MethodDescriptor<DynamicMessage, DynamicMessage> method = CallSupport.method(client, methodID);
        if (method == null) {
            return CallSupport.unknownMethod(methodID);
        }
        Object request = CallSupport.request(method, payload);
        if (!(request instanceof DynamicMessage)) {
            return request;
        }
        // Gets the initial headers and then the trailers merged in, so the returned Headers holds
        // both.
        Metadata responseHeaders = new Metadata();
        DynamicMessage[] response = new DynamicMessage[1];
        CompletableFuture<Status> closed = new CompletableFuture<>();
        ClientCall<DynamicMessage, DynamicMessage> call = CallSupport.newCall(client, method);
        call.start(new ClientCall.Listener<DynamicMessage>() {
            @Override
            public void onHeaders(Metadata received) {
                responseHeaders.merge(received);
            }

            @Override
            public void onMessage(DynamicMessage message) {
                response[0] = message;
            }

            @Override
            public void onClose(Status status, Metadata trailers) {
                responseHeaders.merge(trailers);
                closed.complete(status);
            }
        }, GrpcSupport.copyOf(headers));
        // Lets gRPC deliver up to two response messages; onMessage keeps only the last one
        // delivered.
        call.request(2);
        CallSupport.sendRequest(call, (DynamicMessage) request);
        // join waits for onClose; completing the future also makes the listener's writes to
        // response and responseHeaders visible here.
        Status status = closed.join();
        if (!status.isOk()) {
            return GrpcSupport.error(status);
        }
        // An OK call that delivered no message yields a nil response value.
        Object value = response[0] == null ? null : ProtoSupport.toValue(response[0]);
        return new ArrayValue(new Object[]{value, GrpcSupport.newHeaders(responseHeaders)},
                new BArrayType(BTypes.typeAny));
    }
}
