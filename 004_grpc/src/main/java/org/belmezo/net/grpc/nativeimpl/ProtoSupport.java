/*
 * Turns hex encoded FileDescriptorProto bytes into linked protobuf file descriptors, makes gRPC
 * method descriptors from their services, and converts DynamicMessages to and from the module's
 * values. buildFile parses every hex string, and build then resolves imports recursively with a
 * memo so each import is built once. methods wraps each protobuf method with Marshallers for its
 * input and output types and keeps the protobuf method as schema descriptor, which schema
 * recovers. toMessage and toValue walk fields by name and recurse for nested messages, with
 * wrapper types mapped to plain values and Empty to nil.
 */
package org.belmezo.net.grpc.nativeimpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.MethodDescriptor;
import com.google.protobuf.Descriptors.ServiceDescriptor;
import com.google.protobuf.DurationProto;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StructProto;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.WrappersProto;
import io.grpc.Status;

import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Protobuf descriptors and messages: builds a service's descriptors from their hex encoded
 * FileDescriptorProto bytes, and converts messages to and from the module's values.
 */
public final class ProtoSupport {

    /**
     * The six well-known protobuf files, keyed by their own file name such as
     * google/protobuf/wrappers.proto; build falls back to them for imports that descMap does not
     * supply.
     */
    private static final Map<String, FileDescriptor> WELL_KNOWN = new HashMap<>();

    static {
        for (FileDescriptor file : new FileDescriptor[]{WrappersProto.getDescriptor(), EmptyProto.getDescriptor(),
                TimestampProto.getDescriptor(), DurationProto.getDescriptor(), StructProto.getDescriptor(),
                AnyProto.getDescriptor()}) {
            WELL_KNOWN.put(file.getName(), file);
        }
    }

    private ProtoSupport() {
    }

    /**
     * The file described by rootHex; its imports are looked up by file name among the values of
     * descMap (hex encoded too), then among protobuf's well-known files.
     */
    public static FileDescriptor buildFile(String rootHex, Map<?, ?> descMap)
            throws InvalidProtocolBufferException, DescriptorValidationException {
        // Keyed by the name each proto declares for itself, not by descMap's keys, because imports
        // refer to file names; a later proto with the same name replaces an earlier one.
        Map<String, FileDescriptorProto> protos = new HashMap<>();
        if (descMap != null) {
            for (Object hex : descMap.values()) {
                FileDescriptorProto proto = parseHex((String) hex);
                protos.put(proto.getName(), proto);
            }
        }
        // A fresh memo per call, so descriptors are never shared between separate buildFile calls.
        return build(parseHex(rootHex), protos, new HashMap<>());
    }

    /**
     * Builds a file after its imports, depth first; built holds resolved imports by name, so a
     * file imported by several others is built once and the same instance is passed to each
     * importer.
     */
    private static FileDescriptor build(FileDescriptorProto proto, Map<String, FileDescriptorProto> protos,
                                        Map<String, FileDescriptor> built) throws DescriptorValidationException {
        List<String> imports = proto.getDependencyList();
        FileDescriptor[] dependencies = new FileDescriptor[imports.size()];
        for (int i = 0; i < dependencies.length; i++) {
            String name = imports.get(i);
            FileDescriptor dependency = built.get(name);
            if (dependency == null) {
                // Files supplied in descMap take precedence over well-known files of the same
                // name.
                dependency = protos.containsKey(name) ? build(protos.get(name), protos, built) : WELL_KNOWN.get(name);
                if (dependency == null) {
                    // An import found in neither place stops the whole build with an unchecked
                    // exception.
                    throw new IllegalArgumentException("descriptor of '" + name + "' not found");
                }
                built.put(name, dependency);
            }
            dependencies[i] = dependency;
        }
        // buildFrom links the proto's type references against the dependencies and throws
        // DescriptorValidationException if they do not resolve.
        return FileDescriptor.buildFrom(proto, dependencies);
    }

    private static FileDescriptorProto parseHex(String hex) throws InvalidProtocolBufferException {
        // Two hex digits per byte, so "0aff" gives the bytes 0x0a and 0xff; the int 255 from
        // parseInt is cast to the byte -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return FileDescriptorProto.parseFrom(bytes);
    }

    /**
     * The gRPC methods of every service of the file, by full method name ("pkg.Service/method").
     */
    public static Map<String, io.grpc.MethodDescriptor<DynamicMessage, DynamicMessage>> methods(FileDescriptor file) {
        // LinkedHashMap keeps services and their methods in file order; keys are the full names
        // that gRPC routes on.
        Map<String, io.grpc.MethodDescriptor<DynamicMessage, DynamicMessage>> methods = new LinkedHashMap<>();
        for (ServiceDescriptor service : file.getServices()) {
            for (MethodDescriptor method : service.getMethods()) {
                io.grpc.MethodDescriptor<DynamicMessage, DynamicMessage> grpcMethod = method(method);
                methods.put(grpcMethod.getFullMethodName(), grpcMethod);
            }
        }
        return methods;
    }

    /**
     * The gRPC method of a protobuf method; its schema descriptor is the protobuf method.
     */
    public static io.grpc.MethodDescriptor<DynamicMessage, DynamicMessage> method(MethodDescriptor method) {
        // Chosen by the two streaming flags: both set gives BIDI_STREAMING, client only
        // CLIENT_STREAMING, server only SERVER_STREAMING, neither UNARY.
        io.grpc.MethodDescriptor.MethodType type = method.isClientStreaming()
                ? (method.isServerStreaming() ? io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING
                : io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
                : (method.isServerStreaming() ? io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING
                : io.grpc.MethodDescriptor.MethodType.UNARY);
        // The full name joins the service's full name and the method name with a slash, so service
        // pkg.Greeter and method SayHello give pkg.Greeter/SayHello; the protobuf method kept as
        // schema descriptor is how schema() finds the input type later.
        return io.grpc.MethodDescriptor.<DynamicMessage, DynamicMessage>newBuilder()
                .setType(type)
                .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        method.getService().getFullName(), method.getName()))
                .setRequestMarshaller(new Marshaller(method.getInputType()))
                .setResponseMarshaller(new Marshaller(method.getOutputType()))
                .setSchemaDescriptor(method)
                .build();
    }

    /**
     * The protobuf method behind a gRPC method made by method().
     */
    public static MethodDescriptor schema(io.grpc.MethodDescriptor<?, ?> method) {
        // Only meaningful for descriptors made by method(); another kind of schema descriptor
        // fails this cast, and none gives null.
        return (MethodDescriptor) method.getSchemaDescriptor();
    }

    /**
     * A message of the given type from a value: a wrapper type takes the plain value, Empty takes
     * nil, any other message a map with its fields by name.
     */
    public static DynamicMessage toMessage(Object value, Descriptor type) {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(type);
        // A wrapper message has the single field value, so for Int64Value the plain int 5 becomes
        // value 5.
        if (isWrapper(type)) {
            FieldDescriptor field = type.findFieldByName("value");
            builder.setField(field, toField(value, field));
        } else if (value != null) {
            // Nil for a non-wrapper type leaves every field unset, which is how Empty, or any
            // other message, is built from nil.
            Map<?, ?> map = (Map<?, ?>) value;
            for (FieldDescriptor field : type.getFields()) {
                Object fieldValue = map.get(field.getName());
                // Fields absent from the map or nil stay at their protobuf default; map keys that
                // name no field are ignored.
                if (fieldValue == null) {
                    continue;
                }
                if (field.isRepeated()) {
                    // A repeated field must be an ArrayValue; each element is converted and
                    // appended in order.
                    for (Object element : ((ArrayValue) fieldValue).getValues()) {
                        builder.addRepeatedField(field, toField(element, field));
                    }
                } else {
                    builder.setField(field, toField(fieldValue, field));
                }
            }
        }
        return builder.build();
    }

    /**
     * Converts one module value to the Java type protobuf expects for the field's JavaType.
     */
    private static Object toField(Object value, FieldDescriptor field) {
        switch (field.getJavaType()) {
            case INT:
                // intValue keeps the low 32 bits, so an int 4294967297 becomes 1.
                return ((Number) value).intValue();
            case LONG:
                return ((Number) value).longValue();
            case FLOAT:
                return ((Number) value).floatValue();
            case DOUBLE:
                return ((Number) value).doubleValue();
            case BYTE_STRING:
                // Copies the array's bytes into an immutable ByteString.
                return ByteString.copyFrom(((ArrayValue) value).getBytes());
            case ENUM:
                // Enum values are given as names and looked up in the field's enum type.
                return field.getEnumType().findValueByName((String) value);
            case MESSAGE:
                // Nested messages recurse with the same rules, so a nested wrapper field takes a
                // plain value.
                return toMessage(value, field.getMessageType());
            default:
                // BOOLEAN and STRING values pass through unchanged.
                return value;
        }
    }

    /**
     * The value of a message: the plain value of a wrapper type, nil for Empty, otherwise a map
     * of its fields (unset message fields left out).
     */
    public static Object toValue(DynamicMessage message) {
        Descriptor type = message.getDescriptorForType();
        if (isWrapper(type)) {
            FieldDescriptor field = type.findFieldByName("value");
            // A wrapper gives back its plain value, converted by the per-field rules.
            return toValue(message.getField(field), field);
        } else if (type.getFullName().equals("google.protobuf.Empty")) {
            return null;
        }
        // The map is typed as a map of anydata whatever the message type.
        MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        for (FieldDescriptor field : type.getFields()) {
            // Repeated fields always appear, as an array typed by elementType, empty when the
            // count is 0.
            if (field.isRepeated()) {
                int count = message.getRepeatedFieldCount(field);
                Object[] elements = new Object[count];
                for (int i = 0; i < count; i++) {
                    elements[i] = toValue(message.getRepeatedField(field, i), field);
                }
                map.put(field.getName(), new ArrayValue(elements, new BArrayType(elementType(field))));
            } else if (field.getJavaType() != FieldDescriptor.JavaType.MESSAGE || message.hasField(field)) {
                // Singular scalar fields always appear, at their default value when unset, while a
                // message field appears only when set.
                map.put(field.getName(), toValue(message.getField(field), field));
            }
        }
        return map;
    }

    private static Object toValue(Object value, FieldDescriptor field) {
        switch (field.getJavaType()) {
            case INT:
                // UINT32 and FIXED32 arrive as signed ints and are widened unsigned, so -1 becomes
                // 4294967295; other 32-bit types are sign extended, so -1 stays -1.
                return field.getType() == FieldDescriptor.Type.UINT32 || field.getType() == FieldDescriptor.Type.FIXED32
                        ? Integer.toUnsignedLong((Integer) value) : ((Integer) value).longValue();
            case FLOAT:
                // Floats are widened to double, matching the float element type that elementType
                // gives.
                return ((Float) value).doubleValue();
            case BYTE_STRING:
                return new ArrayValue(((ByteString) value).toByteArray());
            case ENUM:
                // Enums become the name of their value, the form toField reads back.
                return ((EnumValueDescriptor) value).getName();
            case MESSAGE:
                return toValue((DynamicMessage) value);
            default:
                return value;
        }
    }

    /**
     * The element type of a repeated field's array; bytes and message elements fall back to
     * anydata.
     */
    private static BType elementType(FieldDescriptor field) {
        switch (field.getJavaType()) {
            case INT:
            case LONG:
                return BTypes.typeInt;
            case FLOAT:
            case DOUBLE:
                return BTypes.typeFloat;
            case BOOLEAN:
                return BTypes.typeBoolean;
            case STRING:
            case ENUM:
                return BTypes.typeString;
            default:
                return BTypes.typeAnydata;
        }
    }

    /**
     * Any message declared in wrappers.proto counts, so wrapper types are matched by their file,
     * not by type name.
     */
    private static boolean isWrapper(Descriptor type) {
        return type.getFile().getName().equals("google/protobuf/wrappers.proto");
    }

    /**
     * Reads and writes the messages of one type as protobuf bytes.
     */
    private static final class Marshaller implements io.grpc.MethodDescriptor.Marshaller<DynamicMessage> {

        /**
         * The message type that parse reads bytes as; stream needs none because a DynamicMessage
         * carries its own.
         */
        private final Descriptor type;

        Marshaller(Descriptor type) {
            this.type = type;
        }

        @Override
        public InputStream stream(DynamicMessage value) {
            return value.toByteString().newInput();
        }

        @Override
        public DynamicMessage parse(InputStream stream) {
            try {
                return DynamicMessage.parseFrom(type, stream);
            } catch (IOException e) {
                // Turns the IOException into an unchecked StatusRuntimeException carrying INTERNAL
                // and the parse error, since parse may not throw checked exceptions.
                throw Status.INTERNAL.withDescription("invalid message: " + e.getMessage()).withCause(e)
                        .asRuntimeException();
            }
        }
    }
}
