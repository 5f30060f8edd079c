/*
 * Runs the module's objects end to end against a live server. Connection, Producer, Listener,
 * StreamingProducer and StreamingListener objects are made through the support helpers and their
 * methods are called by name. Results are checked against the server's monitoring endpoint, raw
 * client subscriptions and the messages each test service records. Checks that something arrives
 * poll with await for up to 5 seconds. Checks that something did not arrive wait a fixed 300 ms or
 * more first.
 */
package ballerina.nats;

import static ballerina.nats.NatsTestSupport.MONITOR_PORT;
import static ballerina.nats.NatsTestSupport.URL;
import static ballerina.nats.NatsTestSupport.bytes;
import static ballerina.nats.NatsTestSupport.call;
import static ballerina.nats.NatsTestSupport.connection;
import static ballerina.nats.NatsTestSupport.create;
import static ballerina.nats.NatsTestSupport.freePort;
import static ballerina.nats.NatsTestSupport.record;
import static ballerina.nats.NatsTestSupport.service;
import static ballerina.nats.NatsTestSupport.strand;
import static ballerina.nats.NatsTestSupport.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import ballerina.nats.NatsTestSupport.TestService;
import io.nats.client.Connection;
import io.nats.client.Nats;
import io.nats.client.Subscription;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

/**
 * The nats module's objects against a real nats-server (and the streaming stand-in over it),
 * created by the module's value creator and called as generated code calls them.
 */
class NatsTest {

    /**
     * These are the service config type names attach looks for; a service with another config type
     * is refused.
     */
    private static final String SUBSCRIPTION = "ballerina/nats:SubscriptionConfig";
    private static final String STREAMING_SUBSCRIPTION = "ballerina/nats:StreamingSubscriptionConfig";

    @Test
    void connectionConnectsWithItsConfigAndCloses() throws Exception {
        // The name set in ConnectionConfig shows up in the server's connection listing, which
        // proves the config reached the server.
        ObjectValue connection = create("Connection", URL, true, record("ConnectionConfig", "connectionName",
                "job-one"), true);
        assertTrue(connz().contains("job-one"));
        assertNull(call(connection, "close", (Object) null));
        // The server may drop the connection a little after close returns, so the listing is
        // polled rather than checked once.
        await(() -> !connz().contains("job-one"));
    }

    @Test
    void connectingWhereNoServerListensFails() throws Exception {
        // A port just found free means nothing listens there, so the connect has to fail.
        String url = "nats://127.0.0.1:" + freePort();
        ErrorValue error = assertThrows(ErrorValue.class, () -> create("Connection", url, true, null, false));
        // The failure must be thrown, not returned, and must be of the module's Error type.
        assertTrue(TypeChecker.checkIsType(error, ___init.$type$Error));
    }

    @Test
    void connectionInUseClosesOnlyWhenForced() {
        ObjectValue connection = connection();
        ObjectValue producer = create("Producer", connection, true);
        // With a producer attached, an unforced close returns an error and leaves the connection
        // open, as the next publish shows.
        assertError(call(connection, "close", false));
        assertNull(call(producer, "publish", "in.use", "still open"));
        assertNull(call(connection, "close", true));
        // After the forced close, publishing through the same producer returns an error.
        assertError(call(producer, "publish", "in.use", "closed"));
    }

    @Test
    void producerPublishesEachKindOfContentAndGetsReplies() throws Exception {
        // A raw client reads what the producer sends on job2 and answers job2.service requests
        // with "pong:" plus the request data.
        Connection raw = Nats.connect(URL);
        Subscription published = raw.subscribe("job2");
        raw.createDispatcher(msg -> raw.publish(msg.getReplyTo(), ("pong:" + new String(msg.getData(),
                StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8))).subscribe("job2.service");
        // Flushing makes the server register both subscriptions before the producer publishes.
        raw.flush(Duration.ofSeconds(2));
        ObjectValue producer = create("Producer", connection(), true);
        MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        json.put("a", 1L);
        json.put("b", new ArrayValue(new Object[]{"x", null}, new BArrayType(BTypes.typeJSON)));
        // There is one value per kind of content: string, bytes, int, float, boolean, decimal and
        // json. The loop below expects each in its text form.
        Object[] contents = {"hello", bytes("raw"), 42L, 1.5, true, new BigDecimal("2.50"), json};
        for (Object content : contents) {
            assertNull(call(producer, "publish", "job2", content));
        }
        // The order matches contents: 42L arrives as "42", the decimal keeps its scale as "2.50",
        // and the map arrives as compact JSON.
        for (String expected : new String[]{"hello", "raw", "42", "1.5", "true", "2.50", "{\"a\":1,\"b\":[\"x\",null]}"}) {
            assertEquals(expected, new String(published.nextMessage(Duration.ofSeconds(2)).getData(),
                    StandardCharsets.UTF_8));
        }
        ObjectValue reply = (ObjectValue) call(producer, "request", "job2.service", "ping", 2000L);
        assertEquals("pong:ping", text(call(reply, "getData")));
        assertTrue(TypeChecker.checkIsType(reply, ___init.$type$Message));
        assertNull(call(producer, "close"));
        // Closing the producer clears its conn field, so a later publish has no connection and
        // fails.
        assertNull(producer.get("conn"));
        assertError(call(producer, "publish", "job2", "late"));
        raw.close();
    }

    @Test
    void requestWithoutResponderWaitsItsMillisecondsAndFails() {
        ObjectValue producer = create("Producer", connection(), true);
        long start = System.nanoTime();
        // With no responder, the request must wait its own 300 ms, not the 60-second default,
        // before failing; the 5 s upper bound would catch the default.
        assertError(call(producer, "request", "nobody.listens", "ping", 300L));
        long waited = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        assertTrue(waited >= 300 && waited < 5000, "waited " + waited + " ms");
    }

    @Test
    void listenerDeliversToItsServicesAndStops() throws Exception {
        ObjectValue connection = connection();
        ObjectValue replier = create("Producer", connection, true);
        // The echo service answers each request on its reply subject with "re:" followed by the
        // data.
        TestService echo = service(SUBSCRIPTION, record("SubscriptionConfigData", "subject", "job3.echo"),
                (s, msg) -> replier.call(s, "publish", new Object[]{msg.call(s, "getReplyTo", new Object[0]), true,
                        "re:" + text(msg.call(s, "getData", new Object[0])), true}));
        // Both workers share this config, so they share one subject and queue group, and each of
        // the 10 messages goes to only one of them.
        MapValue<String, Object> queue = record("SubscriptionConfigData", "subject", "job3.queue", "queueName",
                "workers", "pendingLimits", record("PendingLimits", "maxMessages", 100L, "maxBytes", 100_000L));
        TestService worker1 = service(SUBSCRIPTION, queue, (s, msg) -> { });
        TestService worker2 = service(SUBSCRIPTION, queue, (s, msg) -> { });
        ObjectValue listener = create("Listener", connection, true);
        for (TestService service : List.of(echo, worker1, worker2)) {
            assertNull(listener.call(strand(), "__attach", new Object[]{service, true, null, false}));
        }
        // A service whose config type is not SubscriptionConfig is refused at attach with a
        // returned error.
        assertError(listener.call(strand(), "__attach", new Object[]{service("other:Config", queue, (s, m) -> { }),
                true, null, false}));
        assertNull(call(listener, "__start"));

        ObjectValue producer = create("Producer", connection, true);
        ObjectValue reply = (ObjectValue) call(producer, "request", "job3.echo", "hi", 2000L);
        assertEquals("re:hi", text(call(reply, "getData")));
        ObjectValue received = echo.received.poll(2, TimeUnit.SECONDS);
        assertEquals("job3.echo", call(received, "getSubject"));
        // Requests carry an inbox reply subject, and the delivered message exposes it.
        assertTrue(((String) call(received, "getReplyTo")).startsWith("_INBOX."));

        for (int i = 0; i < 10; i++) {
            assertNull(call(producer, "publish", "job3.queue", "work " + i));
        }
        // Only the total of 10 over both workers is checked, since how the queue group splits the
        // messages is not fixed.
        await(() -> worker1.received.size() + worker2.received.size() == 10);
        assertNull(call(listener, "__gracefulStop"));
        // After the graceful stop, a publish still succeeds on the connection, but no worker gets
        // it within 300 ms.
        assertNull(call(producer, "publish", "job3.queue", "after stop"));
        Thread.sleep(300);
        assertEquals(10, worker1.received.size() + worker2.received.size());

        ObjectValue second = create("Listener", connection, true);
        TestService stopped = service(SUBSCRIPTION, record("SubscriptionConfigData", "subject", "job3.stop"),
                (s, msg) -> { });
        second.call(strand(), "__attach", new Object[]{stopped, true, null, false});
        call(second, "__start");
        // The second listener checks immediate stop the same way, with a subscription that must
        // receive nothing.
        assertNull(call(second, "__immediateStop"));
        assertNull(call(producer, "publish", "job3.stop", "after stop"));
        Thread.sleep(300);
        assertTrue(stopped.received.isEmpty());
    }

    @Test
    void streamingProducerPublishReturnsTheGuidAndCloses() {
        ObjectValue producer = create("StreamingProducer", connection(), true, "job4-producer", true, null, false,
                null, false);
        Object first = call(producer, "publish", "job4", "one");
        Object second = call(producer, "publish", "job4", bytes("two"));
        assertInstanceOf(String.class, first);
        assertFalse(((String) first).isEmpty());
        // The two publishes return different GUIDs.
        assertNotEquals(first, second);
        assertNull(call(producer, "close"));
        // Publishing after close returns an error.
        assertError(call(producer, "publish", "job4", "late"));
    }

    @Test
    void streamingListenerDeliversFromEachStartPositionAndTakesAcks() throws Exception {
        ObjectValue connection = connection();
        ObjectValue producer = create("StreamingProducer", connection, true, "job5-producer", true, null, false,
                record("StreamingConfig"), true);
        // Three messages are stored before any subscription exists, so each start position selects
        // a different part of a, b, c plus the later d.
        for (String data : new String[]{"a", "b", "c"}) {
            call(producer, "publish", "job5", data);
        }
        TestService first = streamingService("FIRST", false);
        TestService last = streamingService("LAST_RECEIVED", false);
        TestService newOnly = streamingService("NEW_ONLY", false);
        // Sequence 2 starts at b, and a 60-second delta reaches back past all four messages.
        TestService fromTwo = streamingService(position("SEQUENCE_NUMBER", 2L), false);
        TestService lastMinute = streamingService(position("TIME_DELTA_START", 60L), false);
        TestService manual = streamingService("FIRST", true);
        ObjectValue listener = create("StreamingListener", connection, true, "job5-listener", true, null, false,
                null, false);
        for (TestService service : List.of(first, last, newOnly, fromTwo, lastMinute, manual)) {
            assertNull(listener.call(strand(), "__attach", new Object[]{service, true, null, false}));
        }
        assertNull(call(listener, "__start"));
        call(producer, "publish", "job5", "d");

        // manual expects 8 because each of a to d arrives twice: the first delivery is not acked
        // and comes back after the 1-second ack wait.
        await(() -> first.received.size() == 4 && manual.received.size() == 8);
        assertEquals(List.of("a", "b", "c", "d"), data(first));
        // LAST_RECEIVED starts with the last stored message, c, and then gets d.
        assertEquals(List.of("c", "d"), data(last));
        assertEquals(List.of("d"), data(newOnly));
        assertEquals(List.of("b", "c", "d"), data(fromTwo));
        assertEquals(List.of("a", "b", "c", "d"), data(lastMinute));
        assertEquals("job5", call(first.received.peek(), "getSubject"));
        // first uses automatic acks, so acking its message by hand returns an error.
        assertError(call(first.received.peek(), "ack"));
        // Waiting past another ack wait shows that acked messages are not sent again: manual stays
        // at 8.
        Thread.sleep(1500);
        assertEquals(8, manual.received.size());

        assertNull(call(listener, "__immediateStop"));
        // After the immediate stop, e reaches no subscription, so first keeps its 4 messages.
        call(producer, "publish", "job5", "e");
        Thread.sleep(300);
        assertEquals(4, first.received.size());
    }

    @Test
    void durableStreamingSubscriptionResumesWhereItStopped() throws Exception {
        ObjectValue connection = connection();
        ObjectValue producer = create("StreamingProducer", connection, true, "durable-producer", true, null, false,
                null, false);
        // The first run gets a. A restart with the same client id and durable name is expected to
        // resume after a rather than start from the first message again.
        MapValue<String, Object> config = record("StreamingSubscriptionConfigData", "subject", "durable",
                "durableName", "keeper", "startPosition", "FIRST");
        call(producer, "publish", "durable", "a");
        TestService before = service(STREAMING_SUBSCRIPTION, config, (s, msg) -> { });
        ObjectValue listener = create("StreamingListener", connection, true, "durable-listener", true, null, false,
                null, false);
        listener.call(strand(), "__attach", new Object[]{before, true, null, false});
        call(listener, "__start");
        await(() -> before.received.size() == 1);
        assertNull(call(listener, "__immediateStop"));

        call(producer, "publish", "durable", "b");
        TestService after = service(STREAMING_SUBSCRIPTION, config, (s, msg) -> { });
        ObjectValue restarted = create("StreamingListener", connection, true, "durable-listener", true, null, false,
                null, false);
        restarted.call(strand(), "__attach", new Object[]{after, true, null, false});
        call(restarted, "__start");
        await(() -> after.received.size() == 1);
        // The extra wait gives any second delivery of a time to show up before the list is checked
        // to hold only b.
        Thread.sleep(300);
        assertEquals(List.of("b"), data(after));
        call(restarted, "__immediateStop");
    }

    @Test
    void programRunsInitAndStartAndStopsOnExit() throws Exception {
        // The data parameter of Producer.publish must carry the untainted annotation in the type's
        // annotation map.
        Object untainted = ((MapValue<?, ?>) ((MapValue<?, ?>) ___init.$type$Producer.getAnnotation(
                "Producer.publish")).get("$param$.data")).get("ballerina/lang.annotations:untainted");
        assertEquals(true, untainted);
        // Runs ___init as the main class in a child JVM with the test classpath. It must exit with
        // 0 and print nothing, standard error included, since the two streams are merged.
        Process program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "ballerina.nats.___init").redirectErrorStream(true)
                .start();
        String output = new String(program.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, program.waitFor(), output);
        assertEquals("", output);
    }

    /**
     * A streaming service on job5 from startPosition; with manualAck it acknowledges each message
     * when it comes the second time, so each comes exactly twice.
     */
    private static TestService streamingService(Object startPosition, boolean manualAck) {
        // add returns false the second time a data value is seen, which is when the ack is sent.
        Set<String> seen = ConcurrentHashMap.newKeySet();
        // Manual services use a 1-second ack wait so the unacked first delivery comes back
        // quickly; the others keep 30 seconds.
        return service(STREAMING_SUBSCRIPTION, record("StreamingSubscriptionConfigData", "subject", "job5",
                "startPosition", startPosition, "manualAck", manualAck, "ackWaitInSeconds", manualAck ? 1L : 30L),
                (s, msg) -> {
                    if (manualAck && !seen.add(text(msg.call(s, "getData", new Object[0])))) {
                        assertNull(msg.call(s, "ack", new Object[0]));
                    }
                });
    }

    private static ArrayValue position(String kind, long value) {
        // Start positions with a value are two-element anydata arrays, which Subscribe reads as
        // the kind at index 0 and the value at index 1.
        return new ArrayValue(new Object[]{kind, value}, new BArrayType(BTypes.typeAnydata));
    }

    private static List<String> data(TestService service) {
        List<String> data = new ArrayList<>();
        for (ObjectValue message : service.received) {
            data.add(text(call(message, "getData")));
        }
        return data;
    }

    private static void assertError(Object value) {
        // Only a returned ErrorValue of the module's Error type passes, and a failure message
        // shows the actual value.
        assertTrue(value instanceof ErrorValue && TypeChecker.checkIsType(value, ___init.$type$Error),
                String.valueOf(value));
    }

    private static String connz() throws Exception {
        // The server's monitoring /connz page lists the open client connections, with their names.
        try (InputStream in = URI.create("http://127.0.0.1:" + MONITOR_PORT + "/connz").toURL().openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void await(CheckedCondition condition) throws Exception {
        // Polls every 50 ms and fails once the condition is still false after 5 seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            assertTrue(System.currentTimeMillis() < deadline, "condition not met in 5 s");
            Thread.sleep(50);
        }
    }

    /**
     * Lets await conditions throw checked exceptions, such as the HTTP read in connz.
     */
    private interface CheckedCondition {
        boolean holds() throws Exception;
    }
}
