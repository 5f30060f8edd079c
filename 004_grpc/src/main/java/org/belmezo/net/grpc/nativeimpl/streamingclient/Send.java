package org.belmezo.net.grpc.nativeimpl.streamingclient;

import com.google.protobuf.DynamicMessage;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;
import org.belmezo.net.grpc.nativeimpl.ProtoSupport;

/**
 * StreamingClient.send: sends one message on the call.
 */
public class Send {

    @SuppressWarnings("unchecked")
    public static Object send(Strand strand, ObjectValue streamingClient, Object content) {
        ClientCall<DynamicMessage, DynamicMessage> call =
                (ClientCall<DynamicMessage, DynamicMessage>) streamingClient.getNativeData("call");
        MethodDescriptor<?, ?> method = (MethodDescriptor<?, ?>) streamingClient.getNativeData("method");
        try {
            synchronized (call) {
                call.sendMessage(ProtoSupport.toMessage(content, ProtoSupport.schema(method).getInputType()));
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("send failed: " + e.getMessage()));
        }
    }
}
