/*
 * Reads the streaming client's message, which was stored on the StreamingMessage object at
 * delivery, and acknowledges it. I/O and state failures come back as a returned error value rather
 * than being thrown.
 */
package org.belmezo.nats.streaming.consumer;

import java.io.IOException;

import io.nats.streaming.Message;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.Utils;

/**
 * Acknowledges a StreamingMessage received by a service whose subscription uses manual acks.
 */
public class Ack {

    public static Object ack(Strand strand, ObjectValue message) {
        try {
            ((Message) message.getNativeData(Utils.STREAMING_MESSAGE)).ack();
            return null;
        } catch (IOException | IllegalStateException e) {
            return Utils.createError("error while acknowledging the message: " + e.getMessage());
        }
    }
}
