package org.belmezo.net.grpc.nativeimpl.client;

import ballerina.grpc.$value$StreamingClient;
import ballerina.grpc.___init;
import com.google.protobuf.DynamicMessage;
import io.grpc.MethodDescriptor;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Client.streamingExecute: opens a client-streaming or bidirectional call and returns the
 * StreamingClient that sends on it; replies go to the listener service as in
 * nonBlockingExecute.
 */
public class StreamingExecute {

    public static Object streamingExecute(Strand strand, ObjectValue client, String methodID,
                                          ObjectValue listenerService, Object headers) {
        MethodDescriptor<DynamicMessage, DynamicMessage> method = CallSupport.method(client, methodID);
        if (method == null) {
            return CallSupport.unknownMethod(methodID);
        }
        ObjectValue streamingClient = new $value$StreamingClient((BObjectType) ___init.$type$StreamingClient);
        streamingClient.call(strand, "__init", new Object[0]);
        streamingClient.addNativeData("call", CallSupport.startCall(client, method, listenerService, headers));
        streamingClient.addNativeData("method", method);
        return streamingClient;
    }
}
