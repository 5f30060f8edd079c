package org.belmezo.net.grpc.nativeimpl.calleraction;

import io.grpc.Status;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.GrpcSupport;

/**
 * Caller.sendError: ends the call with the status code and message; the headers go out as
 * trailers.
 */
public class SendError {

    public static Object sendError(Strand strand, ObjectValue caller, long statusCode, String message,
                                   Object headers) {
        Status status = Status.fromCodeValue((int) statusCode).withDescription(message);
        if (((CallerCall) caller.getNativeData(CallerCall.KEY)).close(status, GrpcSupport.copyOf(headers))) {
            return null;
        }
        return GrpcSupport.error(Status.INTERNAL.withDescription("the call is already closed"));
    }
}
