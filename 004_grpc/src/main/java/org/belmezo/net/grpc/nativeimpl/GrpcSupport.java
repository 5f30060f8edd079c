package org.belmezo.net.grpc.nativeimpl;

import java.io.File;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import ballerina.grpc.$value$Headers;
import ballerina.grpc.___init;
import ballerina.grpc.grpc_errors;
import io.grpc.ChannelCredentials;
import io.grpc.Metadata;
import io.grpc.ServerCredentials;
import io.grpc.Status;
import io.grpc.TlsChannelCredentials;
import io.grpc.TlsServerCredentials;
import io.grpc.netty.shaded.io.netty.handler.ssl.util.InsecureTrustManagerFactory;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * What the natives share: the module's errors for gRPC statuses, Headers objects over gRPC
 * metadata, calls of service resources and TLS credentials.
 */
public final class GrpcSupport {

    /**
     * The native data key of a Headers object's metadata.
     */
    public static final String METADATA = "metadata";

    private GrpcSupport() {
    }

    /**
     * The module's error for a gRPC status, made by grpc_errors.prepareError.
     */
    public static ErrorValue error(Status status) {
        String message = status.getDescription() != null ? status.getDescription()
                : status.getCause() != null ? status.getCause().toString() : status.getCode().name();
        return (ErrorValue) grpc_errors.prepareError(new Strand(null),
                ___init.STATUS_REASONS[status.getCode().value()], true, message, true, null, true);
    }

    /**
     * A new Headers object over the given metadata.
     */
    public static ObjectValue newHeaders(Metadata metadata) {
        ObjectValue headers = new $value$Headers((BObjectType) ___init.$type$Headers);
        headers.call(new Strand(null), "__init", new Object[0]);
        headers.addNativeData(METADATA, metadata);
        return headers;
    }

    /**
     * The metadata of a Headers object, made empty the first time; a new empty one for nil.
     */
    public static Metadata metadata(Object headers) {
        if (headers == null) {
            return new Metadata();
        }
        ObjectValue object = (ObjectValue) headers;
        synchronized (object) {
            Metadata metadata = (Metadata) object.getNativeData(METADATA);
            if (metadata == null) {
                metadata = new Metadata();
                object.addNativeData(METADATA, metadata);
            }
            return metadata;
        }
    }

    /**
     * A copy of the metadata of a Headers object (or nil), for gRPC to send.
     */
    public static Metadata copyOf(Object headers) {
        Metadata copy = new Metadata();
        copy.merge(metadata(headers));
        return copy;
    }

    /**
     * Runs a resource of a service on a new strand of the calling thread; values are passed as
     * given arguments. Returns what the resource returns.
     */
    public static Object callResource(ObjectValue service, String name, Object... values) {
        Object[] args = new Object[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            args[2 * i] = values[i];
            args[2 * i + 1] = true;
        }
        return service.call(new Strand(null), name, args);
    }

    /**
     * The server credentials of a ListenerSecureSocket: its key store, or its PEM certificate
     * and key files (the key encrypted when keyPassword is not empty).
     */
    public static ServerCredentials serverCredentials(MapValue<String, Object> secureSocket) throws Exception {
        MapValue<String, Object> keyStore = secureSocket.getMapValue("keyStore");
        TlsServerCredentials.Builder builder = TlsServerCredentials.newBuilder();
        if (keyStore != null) {
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(load(keyStore), password(keyStore));
            builder.keyManager(factory.getKeyManagers());
        } else {
            String keyPassword = secureSocket.getStringValue("keyPassword");
            builder.keyManager(new File(secureSocket.getStringValue("certFile")),
                    new File(secureSocket.getStringValue("keyFile")), keyPassword.isEmpty() ? null : keyPassword);
        }
        return builder.build();
    }

    /**
     * The channel credentials of a SecureSocket: no check of the server's certificate when disable
     * is true, else its trust store, or its PEM trusted certificate file, or the platform's trusted
     * certificates.
     */
    public static ChannelCredentials channelCredentials(MapValue<String, Object> secureSocket) throws Exception {
        TlsChannelCredentials.Builder builder = TlsChannelCredentials.newBuilder();
        MapValue<String, Object> trustStore = secureSocket == null ? null : secureSocket.getMapValue("trustStore");
        if (secureSocket != null && secureSocket.getBooleanValue("disable")) {
            builder.trustManager(InsecureTrustManagerFactory.INSTANCE.getTrustManagers());
        } else if (trustStore != null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(load(trustStore));
            builder.trustManager(factory.getTrustManagers());
        } else if (secureSocket != null && !secureSocket.getStringValue("trustedCertFile").isEmpty()) {
            builder.trustManager(new File(secureSocket.getStringValue("trustedCertFile")));
        }
        return builder.build();
    }

    /**
     * A key or trust store record: a path and a password (PKCS12 or JKS).
     */
    private static KeyStore load(Map<String, Object> store) throws Exception {
        return KeyStore.getInstance(new File((String) store.get("path")), password(store));
    }

    private static char[] password(Map<String, Object> store) {
        return ((String) store.get("password")).toCharArray();
    }
}
