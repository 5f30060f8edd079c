/*
 * Creates the listener's JDK HttpServer and its Dispatcher, and stores both on the listener as
 * native data under SERVER and DISPATCHER. Register, Start and Stop read them back from there, so
 * initEndpoint must run before any of them.
 */
package org.belmezo.net.http.serviceendpoint;

import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Binds a listener's JDK HTTP server to config.host and port; it serves once started. Nil, or an
 * error when the address cannot be bound.
 */
public class InitEndpoint {

    public static final String SERVER = "http.server";
    public static final String DISPATCHER = "http.dispatcher";
    public static final String LISTENER_ERROR = "{ballerina/http}GenericListenerError";

    public static Object initEndpoint(Strand strand, ObjectValue listener) {
        MapValue config = (MapValue) listener.get("config");
        String host = (String) config.get("host");
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(host, (int) (long) (Long) listener.get("port")), 0);
            Dispatcher dispatcher = new Dispatcher(config);
            // A single context at "/" receives every path, and the Dispatcher does the exact
            // matching itself.
            server.createContext("/", dispatcher);
            listener.addNativeData(SERVER, server);
            listener.addNativeData(DISPATCHER, dispatcher);
            return null;
        } catch (IOException e) {
            // A bind failure is returned as an error value, not thrown. Its message carries
            // host:port and the IOException text.
            return BallerinaErrors.createError(LISTENER_ERROR, "cannot listen on " + host + ":"
                    + listener.get("port") + ": " + e.getMessage());
        }
    }
}
