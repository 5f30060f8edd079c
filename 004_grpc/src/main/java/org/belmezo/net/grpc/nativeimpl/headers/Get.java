package org.belmezo.net.grpc.nativeimpl.headers;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.get: the last value of the header, or nil.
 */
public class Get {

    public static Object get(Strand strand, ObjectValue headers, String headerName) {
        return GrpcSupport.metadata(headers).get(Keys.of(headerName));
    }
}
