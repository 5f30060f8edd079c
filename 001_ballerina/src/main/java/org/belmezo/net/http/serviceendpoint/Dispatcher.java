/*
 * Maps exact request paths to the resources that addResource records, and for each exchange the
 * JDK server passes to handle, builds the Caller and Request values and runs the named service
 * method on a fresh scheduler. The map is concurrent so that lookups on server threads can overlap
 * addResource calls. The one config map is shared by every Caller this dispatcher creates.
 * try-with-resources closes the exchange whenever handle returns, whatever the outcome.
 */
package org.belmezo.net.http.serviceendpoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;
import org.belmezo.net.http.nativeimpl.connection.Respond;

/**
 * Runs the resource that a request's path names, on a new strand, with a Caller (holding the
 * listener configuration and the exchange) and a Request. An unknown path gets 404, a method the
 * resource does not take 405, a panic before any response 500 with the panic's text. A resource
 * that ends without responding leaves the connection to be closed with no answer.
 */
class Dispatcher implements HttpHandler {

    private final MapValue config;
    /**
     * Keyed by the exact path that Register normalizes. A second addResource with the same path
     * replaces the first.
     */
    private final Map<String, Resource> resources = new ConcurrentHashMap<>();

    Dispatcher(MapValue config) {
        this.config = config;
    }

    /**
     * An empty methods list means the resource accepts every request method, as the check in
     * handle shows.
     */
    void addResource(String path, List<String> methods, ObjectValue service, String name) {
        resources.put(path, new Resource(methods, service, name));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            // getPath is the decoded path without the query, so "/svc/hi?x=1" looks up "/svc/hi".
            // There is no prefix match, and "/svc/hi/" misses because registered keys carry no
            // trailing slash.
            Resource resource = resources.get(exchange.getRequestURI().getPath());
            // && binds tighter than ||. A missing resource gives 404. A resource with a non-empty
            // list that lacks the method gives 405, for example ["GET"] receiving a POST.
            if (resource == null || !resource.methods.isEmpty()
                    && !resource.methods.contains(exchange.getRequestMethod())) {
                // -1 as the length sends the status with no body.
                exchange.sendResponseHeaders(resource == null ? 404 : 405, -1);
                return;
            }
            ValueCreator http = ValueCreator.getValueCreator("ballerina", "http", "");
            ObjectValue caller = http.createObjectValue("Caller", null, null, null, new Object[0]);
            caller.set("config", config);
            // Respond reads the exchange back from this native data to write the answer.
            caller.addNativeData(Respond.EXCHANGE, exchange);
            ObjectValue request = http.createObjectValue("Request", null, null, null, new Object[0]);
            request.set("method", exchange.getRequestMethod());
            request.set("rawPath", exchange.getRequestURI().getRawPath());
            Scheduler scheduler = new Scheduler(false);
            // new Object[1] leaves slot 0 for the strand that the scheduler supplies. Each
            // resource argument is followed by true, as the generated calls expect.
            FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(
                    (BFunction) args -> resource.service.call((Strand) args[0], resource.name,
                            new Object[]{caller, true, request, true}), null), null, BTypes.typeAny);
            scheduler.start();
            // A response code of -1 means no headers have gone out yet. A resource that responded
            // and then panicked gets no 500, because headers cannot be sent twice.
            if (future.panic != null && exchange.getResponseCode() == -1) {
                byte[] body = String.valueOf(future.panic).getBytes(StandardCharsets.UTF_8);
                // The content length is the UTF-8 byte count, not the character count.
                exchange.sendResponseHeaders(500, body.length);
                exchange.getResponseBody().write(body);
            }
        }
    }

    private static final class Resource {
        final List<String> methods;
        final ObjectValue service;
        final String name;

        Resource(List<String> methods, ObjectValue service, String name) {
            this.methods = methods;
            this.service = service;
            this.name = name;
        }
    }
}
