/*
 * Drops every value of one header and leaves the other headers; removing an absent header changes
 * nothing.
 */
package org.belmezo.net.grpc.nativeimpl.headers;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.remove: removes every value of the header.
 */
public class Remove {

    public static void remove(Strand strand, ObjectValue headers, String headerName) {
        GrpcSupport.metadata(headers).removeAll(Keys.of(headerName));
    }
}
