package org.belmezo.nats.basic.producer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Publishes content (a string or byte array) to subject through a nats:Producer, with replyTo as
 * the reply subject when it is given.
 */
public class Publish {

    public static Object externPublish(Strand strand, ObjectValue producer, String subject, Object data,
                                       Object replyTo) {
        try {
            Utils.getConnection(producer.get("conn")).publish(subject, (String) replyTo, Utils.toBytes(data));
            return null;
        } catch (ErrorValue e) {
            return e;
        } catch (IllegalArgumentException | IllegalStateException e) {
            return Utils.createError("error while publishing to " + subject + ": " + e.getMessage());
        }
    }
}
