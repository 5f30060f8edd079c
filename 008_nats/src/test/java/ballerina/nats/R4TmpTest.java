package ballerina.nats;

import static ballerina.nats.NatsTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class R4TmpTest {
    @Test
    void queue() throws Exception {
        ObjectValue connection = connection();
        ObjectValue producer = create("StreamingProducer", connection, true, "q-producer", true, null, false, null, false);
        var cfg = record("StreamingSubscriptionConfigData", "subject", "qq", "queueName", "workers", "maxInFlight", 1L, "manualAck", true, "ackWaitInSeconds", 30L);
        NatsTestSupport.TestService a = service("ballerina/nats:StreamingSubscriptionConfig", cfg, (s, m) -> {});
        NatsTestSupport.TestService b = service("ballerina/nats:StreamingSubscriptionConfig", cfg, (s, m) -> {});
        ObjectValue listener = create("StreamingListener", connection, true, "q-listener", true, null, false, null, false);
        for (var svc : List.of(a, b)) listener.call(strand(), "__attach", new Object[]{svc, true, null, false});
        call(listener, "__start");
        for (int i = 0; i < 6; i++) call(producer, "publish", "qq", "m" + i);
        Thread.sleep(1000);
        System.out.println("R4 a=" + a.received.size() + " b=" + b.received.size());
        // no acks and maxInFlight 1: each gets exactly one
        assertEquals(1, a.received.size());
        assertEquals(1, b.received.size());
        call(a.received.peek(), "ack");
        Thread.sleep(500);
        System.out.println("R4 after ack a=" + a.received.size() + " b=" + b.received.size());
        assertEquals(2, a.received.size());
        call(listener, "__immediateStop");
    }
}
