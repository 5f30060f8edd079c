package org.belmezo.net.grpc.nativeimpl.serviceendpoint;

import io.grpc.util.MutableHandlerRegistry;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Listener.initEndpoint: gives the listener the registry its services are added to.
 */
public class InitEndpoint {

    public static Object initEndpoint(Strand strand, ObjectValue listener) {
        listener.addNativeData("registry", new MutableHandlerRegistry());
        return null;
    }
}
