/*
 * Sets a header to exactly one value; removing every earlier value before the put is what makes
 * this a replace, not an append like addEntry.
 */
package org.belmezo.net.grpc.nativeimpl.headers;

import io.grpc.Metadata;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.setEntry: replaces the values of the header with one value.
 */
public class SetEntry {

    public static void setEntry(Strand strand, ObjectValue headers, String headerName, String headerValue) {
        Metadata metadata = GrpcSupport.metadata(headers);
        metadata.removeAll(Keys.of(headerName));
        metadata.put(Keys.of(headerName), headerValue);
    }
}
