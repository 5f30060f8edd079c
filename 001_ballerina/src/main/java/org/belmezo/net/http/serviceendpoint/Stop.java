package org.belmezo.net.http.serviceendpoint;

import com.sun.net.httpserver.HttpServer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Stops the listener's server at once and frees its address.
 */
public class Stop {

    public static Object stop(Strand strand, ObjectValue listener) {
        ((HttpServer) listener.getNativeData(InitEndpoint.SERVER)).stop(0);
        return null;
    }
}
