/*
 * Reports, from the CallerCall stored in the caller's native data, whether gRPC marks the server
 * call as cancelled.
 */
package org.belmezo.net.grpc.nativeimpl.calleraction;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Caller.isCancelled: whether the client cancelled the call.
 */
public class IsCancelled {

    public static boolean isCancelled(Strand strand, ObjectValue caller) {
        return ((CallerCall) caller.getNativeData(CallerCall.KEY)).isCancelled();
    }
}
