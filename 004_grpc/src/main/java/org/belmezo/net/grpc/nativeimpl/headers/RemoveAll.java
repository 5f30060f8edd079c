/*
 * Replaces the Headers object's metadata with a new empty one instead of clearing it, so later
 * natives read and write the new one.
 */
package org.belmezo.net.grpc.nativeimpl.headers;

import io.grpc.Metadata;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.removeAll: removes every header.
 */
public class RemoveAll {

    public static void removeAll(Strand strand, ObjectValue headers) {
        headers.addNativeData(GrpcSupport.METADATA, new Metadata());
    }
}
