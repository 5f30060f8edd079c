package org.belmezo.net.grpc.nativeimpl.client;

import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;
import org.belmezo.net.grpc.nativeimpl.ProtoSupport;

/**
 * Client.initStub: registers the methods of the descriptor (hex of a FileDescriptorProto; its
 * imports among descriptorMap's values) on the client, whose init gave it its channel.
 * clientEndpoint (the stub object that wraps the client) and stubType are not read.
 */
public class InitStub {

    public static Object initStub(Strand strand, ObjectValue client, ObjectValue clientEndpoint, String stubType,
                                  String descriptorKey, MapValue descriptorMap) {
        try {
            client.addNativeData("methods", ProtoSupport.methods(ProtoSupport.buildFile(descriptorKey,
                    descriptorMap)));
        } catch (Exception e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("invalid descriptor: " + e.getMessage()));
        }
        return null;
    }
}
