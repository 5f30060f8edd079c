package org.belmezo.net.grpc.nativeimpl.calleraction;

import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Caller.send: sends a response message; the headers (if any) go out with the first one.
 */
public class Send {

    public static Object send(Strand strand, ObjectValue caller, Object res, Object headers) {
        try {
            ((CallerCall) caller.getNativeData(CallerCall.KEY)).send(res, GrpcSupport.copyOf(headers));
            return null;
        } catch (RuntimeException e) {
            return GrpcSupport.error(Status.INTERNAL.withDescription("send failed: " + e.getMessage()));
        }
    }
}
