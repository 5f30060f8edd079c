/*
 * Appends a value under the header name and keeps the values already there; a Headers object with
 * no metadata gets an empty one first.
 */
package org.belmezo.net.grpc.nativeimpl.headers;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.addEntry: adds a value to the header.
 */
public class AddEntry {

    public static void addEntry(Strand strand, ObjectValue headers, String headerName, String headerValue) {
        GrpcSupport.metadata(headers).put(Keys.of(headerName), headerValue);
    }
}
