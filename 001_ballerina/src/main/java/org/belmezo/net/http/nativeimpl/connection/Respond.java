package org.belmezo.net.http.nativeimpl.connection;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.http.serviceendpoint.InitEndpoint;

/**
 * Answers the caller's exchange with the response's status code and payload: a byte[] as
 * application/octet-stream, anything else as its text in text/plain. Nil, or an error when a
 * response was already sent or the write fails.
 */
public class Respond {

    public static final String EXCHANGE = "http.exchange";

    public static Object nativeRespond(Strand strand, ObjectValue caller, ObjectValue response) {
        HttpExchange exchange = (HttpExchange) caller.getNativeData(EXCHANGE);
        if (exchange.getResponseCode() != -1) {
            return BallerinaErrors.createError(InitEndpoint.LISTENER_ERROR, "a response was already sent");
        }
        Object payload = response.get("payload");
        byte[] body = payload instanceof ArrayValue ? ((ArrayValue) payload).getBytes()
                : (payload == null ? "" : String.valueOf(payload)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", payload instanceof ArrayValue
                ? "application/octet-stream" : "text/plain; charset=utf-8");
        try {
            exchange.sendResponseHeaders((int) (long) (Long) response.get("statusCode"),
                    body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return null;
        } catch (IOException e) {
            return BallerinaErrors.createError(InitEndpoint.LISTENER_ERROR, "cannot respond: " + e.getMessage());
        }
    }
}
