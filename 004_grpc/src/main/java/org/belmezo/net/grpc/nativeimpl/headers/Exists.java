/*
 * Looks the name up as a text key in the Headers object's metadata, which is created empty if it
 * is missing.
 */
package org.belmezo.net.grpc.nativeimpl.headers;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.exists: whether the header has a value.
 */
public class Exists {

    public static boolean exists(Strand strand, ObjectValue headers, String headerName) {
        return GrpcSupport.metadata(headers).containsKey(Keys.of(headerName));
    }
}
