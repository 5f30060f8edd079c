/*
 * Serves a service on a listener. It reads the descriptor data from the service type's annotation,
 * builds the protobuf file, picks the service and adds a definition with one ServiceHandler per
 * method to the listener's registry, so initEndpoint must run first. A missing annotation, a bad
 * descriptor or an unknown service returns the module's error instead of panicking.
 */
package org.belmezo.net.grpc.nativeimpl.serviceendpoint;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.MethodDescriptor;
import com.google.protobuf.Descriptors.ServiceDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.util.MutableHandlerRegistry;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;
import org.belmezo.net.grpc.nativeimpl.ProtoSupport;

/**
 * Listener.register: serves a service. Its type's annotation "ballerina/grpc:ServiceDescriptor"
 * (a ServiceDescriptorData) gives the descriptor; the protobuf service served is the one named
 * name (or the service type's name), or the file's only service.
 */
public class Register {

    public static final String DESCRIPTOR_ANNOTATION = "ballerina/grpc:ServiceDescriptor";

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object name) {
        BObjectType type = service.getType();
        // Annotations are looked up under the service type's own name, and the result is nil when
        // the type has none.
        MapValue<?, ?> annotations = (MapValue<?, ?>) type.getAnnotation(type.getName());
        MapValue<String, Object> data = annotations == null ? null
                : (MapValue<String, Object>) annotations.get(DESCRIPTOR_ANNOTATION);
        if (data == null) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("service '" + type.getName()
                    + "' has no " + DESCRIPTOR_ANNOTATION + " annotation"));
        }
        FileDescriptor file;
        try {
            file = ProtoSupport.buildFile(data.getStringValue("descriptor"), data.getMapValue("descMap"));
        } catch (Exception e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("invalid descriptor: " + e.getMessage()));
        }
        // The name argument is used only when it is a string; nil falls back to the type's name.
        String serviceName = name instanceof String ? (String) name : type.getName();
        // A file with exactly one service serves it whatever the name. For example, a file with
        // services A and B and name C gives NOT_FOUND.
        ServiceDescriptor served = file.getServices().size() == 1 ? file.getServices().get(0)
                : file.findServiceByName(serviceName);
        if (served == null) {
            return GrpcSupport.error(Status.NOT_FOUND.withDescription("no service '" + serviceName
                    + "' in the descriptor"));
        }
        ServerServiceDefinition.Builder definition = ServerServiceDefinition.builder(served.getFullName());
        for (MethodDescriptor method : served.getMethods()) {
            // Each method's calls go to a handler that holds this service object and that method.
            definition.addMethod(ProtoSupport.method(method), new ServiceHandler(service, method));
        }
        ((MutableHandlerRegistry) listener.getNativeData("registry")).addService(definition.build());
        return null;
    }
}
