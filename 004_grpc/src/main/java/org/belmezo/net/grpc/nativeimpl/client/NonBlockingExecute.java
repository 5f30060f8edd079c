package org.belmezo.net.grpc.nativeimpl.client;

import com.google.protobuf.DynamicMessage;
import io.grpc.MethodDescriptor;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Client.nonBlockingExecute: sends one request and returns at once; the responses, an error and
 * the completion go to the listener service's onMessage, onError and onComplete.
 */
public class NonBlockingExecute {

    public static Object nonBlockingExecute(Strand strand, ObjectValue client, String methodID, Object payload,
                                            ObjectValue listenerService, Object headers) {
        MethodDescriptor<DynamicMessage, DynamicMessage> method = CallSupport.method(client, methodID);
        if (method == null) {
            return CallSupport.unknownMethod(methodID);
        }
        Object request = CallSupport.request(method, payload);
        if (!(request instanceof DynamicMessage)) {
            return request;
        }
        CallSupport.sendRequest(CallSupport.startCall(client, method, listenerService, headers),
                (DynamicMessage) request);
        return null;
    }
}
