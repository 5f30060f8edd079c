package org.belmezo.nats.connection;

import java.util.concurrent.atomic.AtomicInteger;

import io.nats.client.Connection;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Closes a nats:Connection. While producers or listeners still use it, it closes only when force
 * is true, and otherwise returns an error.
 */
public class Close {

    public static Object close(Strand strand, ObjectValue connection, Object force) {
        Connection nc = (Connection) connection.getNativeData(Utils.CONNECTION);
        if (nc == null) {
            return null;
        }
        int users = ((AtomicInteger) connection.getNativeData(Utils.USERS)).get();
        if (users > 0 && !Boolean.TRUE.equals(force)) {
            return Utils.createError("the connection is used by " + users
                    + " producer(s) or listener(s): close them first, or close with force");
        }
        try {
            nc.close();
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Utils.createError("interrupted while closing the connection");
        }
    }
}
