package org.belmezo.net.grpc.nativeimpl.headers;

import io.grpc.Metadata;

/**
 * Header names as gRPC metadata keys of text values.
 */
final class Keys {

    private Keys() {
    }

    static Metadata.Key<String> of(String headerName) {
        return Metadata.Key.of(headerName, Metadata.ASCII_STRING_MARSHALLER);
    }
}
