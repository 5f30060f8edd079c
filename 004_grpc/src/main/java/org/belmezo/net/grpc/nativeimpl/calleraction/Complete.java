/*
 * Ends a caller's server call with status OK and empty trailers.
 */
package org.belmezo.net.grpc.nativeimpl.calleraction;

import io.grpc.Metadata;
import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Caller.complete: ends the call with status OK.
 */
public class Complete {

    public static Object complete(Strand strand, ObjectValue caller) {
        // close returns false when the call was closed before; that case becomes an INTERNAL error
        // value.
        if (((CallerCall) caller.getNativeData(CallerCall.KEY)).close(Status.OK, new Metadata())) {
            return null;
        }
        return GrpcSupport.error(Status.INTERNAL.withDescription("the call is already closed"));
    }
}
