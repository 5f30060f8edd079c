package org.belmezo.nats.basic.producer;

import java.time.Duration;

import io.nats.client.Message;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Sends content to subject through a nats:Producer and waits for the reply: duration
 * milliseconds, or 60 seconds when it is nil. The reply comes back as a nats:Message, or an error
 * when none comes in time.
 */
public class Request {

    private static final long DEFAULT_TIMEOUT_MILLIS = 60_000;

    public static Object externRequest(Strand strand, ObjectValue producer, String subject, Object data,
                                       Object duration) {
        long timeout = duration == null ? DEFAULT_TIMEOUT_MILLIS : ((Number) duration).longValue();
        try {
            Message reply = Utils.getConnection(producer.get("conn")).request(subject, Utils.toBytes(data),
                    Duration.ofMillis(timeout));
            if (reply == null) {
                return Utils.createError("no reply to the request on " + subject + " within " + timeout + " ms");
            }
            return Utils.createObject("Message", reply.getSubject(), true, new ArrayValue(
                    reply.getData() == null ? new byte[0] : reply.getData()), true, reply.getReplyTo(), true);
        } catch (ErrorValue e) {
            return e;
        } catch (IllegalArgumentException | IllegalStateException e) {
            return Utils.createError("error while requesting on " + subject + ": " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Utils.createError("interrupted while waiting for a reply on " + subject);
        }
    }
}
