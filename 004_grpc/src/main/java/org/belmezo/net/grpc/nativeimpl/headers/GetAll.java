/*
 * Copies every value of one header from the Headers object's metadata into a new string array, in
 * the order the metadata keeps them.
 */
package org.belmezo.net.grpc.nativeimpl.headers;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Headers.getAll: every value of the header, in order.
 */
public class GetAll {

    public static ArrayValue getAll(Strand strand, ObjectValue headers, String headerName) {
        Iterable<String> values = GrpcSupport.metadata(headers).getAll(Keys.of(headerName));
        ArrayValue array = new ArrayValue(new BArrayType(BTypes.typeString), -1L);
        // gRPC's getAll gives null rather than an empty iterable for an absent header, so the
        // result is then an empty array.
        if (values != null) {
            for (String value : values) {
                array.append(value);
            }
        }
        return array;
    }
}
