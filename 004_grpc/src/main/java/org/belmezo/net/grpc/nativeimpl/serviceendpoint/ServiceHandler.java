/*
 * Adapts gRPC server calls to a service's resources. For each call, startCall builds a Caller
 * object whose native data holds the CallerCall, sets its id and both addresses, and wraps the
 * request metadata in a Headers object. It then returns a listener that pulls messages one at a
 * time. The listener and the Caller share that CallerCall, so a resource's sends and closes and
 * run's failure close act on the same call.
 */
package org.belmezo.net.grpc.nativeimpl.serviceendpoint;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicLong;

import ballerina.grpc.$value$Caller;
import ballerina.grpc.___init;
import com.google.protobuf.Descriptors.MethodDescriptor;
import com.google.protobuf.DynamicMessage;
import io.grpc.Grpc;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;
import org.belmezo.net.grpc.nativeimpl.ProtoSupport;
import org.belmezo.net.grpc.nativeimpl.calleraction.CallerCall;

/**
 * Runs the calls of one method on a service, on gRPC's thread for the call. A unary or
 * server-streaming call runs the resource named after the method with (caller, request,
 * headers); a client-streaming or bidirectional call runs onMessage(caller, message, headers)
 * for each message, onComplete(caller, headers) at its end and onError(caller, error) when the
 * client cancels.
 */
final class ServiceHandler implements ServerCallHandler<DynamicMessage, DynamicMessage> {

    /**
     * Shared by all handlers; each new Caller takes the next id, starting at 1.
     */
    private static final AtomicLong IDS = new AtomicLong();

    private final ObjectValue service;
    private final MethodDescriptor method;

    ServiceHandler(ObjectValue service, MethodDescriptor method) {
        this.service = service;
        this.method = method;
    }

    @Override
    public ServerCall.Listener<DynamicMessage> startCall(ServerCall<DynamicMessage, DynamicMessage> call,
                                                         Metadata metadata) {
        CallerCall callerCall = new CallerCall(call, method);
        ObjectValue caller = new $value$Caller((BObjectType) ___init.$type$Caller);
        caller.call(new Strand(null), "__init", new Object[0]);
        caller.addNativeData(CallerCall.KEY, callerCall);
        caller.set("instanceId", IDS.incrementAndGet());
        caller.set("remoteDetails", address("Remote", call.getAttributes().get(Grpc.TRANSPORT_ATTR_REMOTE_ADDR)));
        caller.set("local", address("Local", call.getAttributes().get(Grpc.TRANSPORT_ATTR_LOCAL_ADDR)));
        ObjectValue headers = GrpcSupport.newHeaders(metadata);
        // gRPC delivers no message until one is requested, and each onMessage asks for the next.
        call.request(1);
        return new ServerCall.Listener<DynamicMessage>() {
            // Holds the request of a call that is not client-streaming until the client
            // half-closes.
            private Object request;

            @Override
            public void onMessage(DynamicMessage message) {
                if (method.isClientStreaming()) {
                    run(callerCall, "onMessage", caller, ProtoSupport.toValue(message), headers);
                } else {
                    request = ProtoSupport.toValue(message);
                }
                call.request(1);
            }

            @Override
            public void onHalfClose() {
                if (method.isClientStreaming()) {
                    run(callerCall, "onComplete", caller, headers);
                } else {
                    // The resource named after the method gets the request kept by onMessage,
                    // which stays null when no message arrived.
                    run(callerCall, method.getName(), caller, request, headers);
                }
            }

            @Override
            public void onCancel() {
                // Only client-streaming and bidirectional calls hear of a cancel; unary and
                // server-streaming resources are not told.
                if (method.isClientStreaming()) {
                    run(callerCall, "onError", caller, GrpcSupport.error(Status.CANCELLED
                            .withDescription("the client cancelled the call")));
                }
            }
        };
    }

    /**
     * Runs a resource; a panic or error result ends the call with status UNKNOWN unless the
     * resource closed it.
     */
    private void run(CallerCall callerCall, String resource, Object... args) {
        String failure;
        try {
            Object result = GrpcSupport.callResource(service, resource, args);
            // Only a Throwable result counts as a failure; any other result leaves the call as the
            // resource left it.
            if (!(result instanceof Throwable)) {
                return;
            }
            failure = result.toString();
        } catch (RuntimeException e) {
            failure = e.toString();
        }
        // close does nothing when the resource already closed the call, so the resource's own
        // status wins over UNKNOWN.
        callerCall.close(Status.UNKNOWN.withDescription(failure), new Metadata());
    }

    /**
     * Builds a Remote or Local record; host and port are set only for an InetSocketAddress, so any
     * other address kind leaves the record without them.
     */
    private static MapValue<String, Object> address(String recordType, SocketAddress address) {
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina", "grpc", "")
                .createRecordValue(recordType);
        if (address instanceof InetSocketAddress) {
            record.put("host", ((InetSocketAddress) address).getHostString());
            record.put("port", (long) ((InetSocketAddress) address).getPort());
        }
        return record;
    }
}
