package org.belmezo.net.http.serviceendpoint;

import com.sun.net.httpserver.HttpServer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Starts serving the listener's requests on threads of the HTTP server.
 */
public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        ((HttpServer) listener.getNativeData(InitEndpoint.SERVER)).start();
        return null;
    }
}
