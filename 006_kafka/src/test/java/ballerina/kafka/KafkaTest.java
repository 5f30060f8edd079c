/*
 * Exercises the module's Producer and Consumer against a running broker. Objects are made with
 * create, and their methods are called the way generated code calls them: with a strand and with
 * each argument followed by a flag telling whether it was given. Each test writes to topics of its
 * own and uses consumer groups of its own, so no test reads another test's records or committed
 * offsets. Native failures are expected to come back as error values, which assertProducerError
 * and assertConsumerError check for reason and type.
 */
package ballerina.kafka;

import static ballerina.kafka.KafkaTestSupport.bytes;
import static ballerina.kafka.KafkaTestSupport.call;
import static ballerina.kafka.KafkaTestSupport.consumerConfig;
import static ballerina.kafka.KafkaTestSupport.create;
import static ballerina.kafka.KafkaTestSupport.offset;
import static ballerina.kafka.KafkaTestSupport.partition;
import static ballerina.kafka.KafkaTestSupport.partitions;
import static ballerina.kafka.KafkaTestSupport.pollValues;
import static ballerina.kafka.KafkaTestSupport.producerConfig;
import static ballerina.kafka.KafkaTestSupport.send;
import static ballerina.kafka.KafkaTestSupport.strand;
import static ballerina.kafka.KafkaTestSupport.strings;
import static ballerina.kafka.KafkaTestSupport.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.KafkaUtils;
import org.junit.jupiter.api.Test;

/**
 * The kafka module's Producer and Consumer against a real broker, called as generated code calls
 * them.
 */
class KafkaTest {

    /**
     * Sends one record, flushes, lists partitions, reads the record back through a manual
     * assignment, and checks that a send after close returns an error value instead of throwing.
     */
    @Test
    void producerSendsFlushesListsPartitionsAndCloses() throws Exception {
        ObjectValue producer = create("Producer", producerConfig());
        // The arguments are the value "hello", topic p1, key "k", partition 0 and timestamp 1234,
        // each flagged true because it is given.
        assertNull(producer.call(strand(), "send",
                new Object[] {bytes("hello"), true, "p1", true, bytes("k"), true, 0L, true, 1234L, true}));
        assertNull(call(producer, "flushRecords"));
        ArrayValue partitions = (ArrayValue) call(producer, "getTopicPartitions", "p1");
        // p1 is expected to have exactly one partition, so partition 0 holds the record just sent.
        assertEquals(1, partitions.size());
        assertEquals("p1", ((MapValue<?, ?>) partitions.get(0)).get("topic"));

        // No group id is given. Manual assignment works without a group, unlike subscription,
        // which the error test shows failing.
        ObjectValue consumer = create("Consumer", consumerConfig(null));
        assertNull(call(consumer, "assign", partitions(partition("p1", 0))));
        MapValue<?, ?> record = (MapValue<?, ?>) ((ArrayValue) call(consumer, "poll", 10_000L)).get(0);
        assertEquals("hello", text(record.get("value")));
        assertEquals("k", text(record.get("key")));
        // The timestamp set by the sender comes back unchanged, which shows that Send passed it
        // into the ProducerRecord.
        assertEquals(1234L, record.get("timestamp"));
        assertEquals("p1", record.get("topic"));
        assertTrue(TypeChecker.checkIsType(record, ___init.$type$ConsumerRecord));
        // A timeout of -1 lets the module choose the close timeout. The result is not checked
        // here.
        call(consumer, "close", -1L);

        assertNull(call(producer, "close"));
        // Key, partition and timestamp are passed as null with false flags, the layout for
        // arguments that were not given.
        Object afterClose = producer.call(strand(), "send",
                new Object[] {bytes("late"), true, "p1", true, null, false, null, false, null, false});
        assertProducerError(afterClose);
    }

    /**
     * Covers the three ways to subscribe, rebalance callbacks, unsubscribe, and then manual
     * assignment on the same consumer.
     */
    @Test
    void consumerSubscribesAssignsAndPolls() throws Exception {
        ObjectValue producer = create("Producer", producerConfig());
        send(producer, "c1", "a", "b");
        send(producer, "c2", "c");
        MapValue<String, Object> config = consumerConfig("g-consumer");
        // Topics in the config make the consumer subscribe when it is created, so getSubscription
        // already shows c1.
        config.put("topics", strings("c1"));
        ObjectValue consumer = create("Consumer", config);
        assertEquals(List.of("c1"), subscription(consumer));
        assertEquals(List.of("a", "b"), pollValues(consumer, 2));

        // Each callback appends its name and a partition's topic, so the list records both the
        // order of the calls and their partitions.
        List<String> calls = new ArrayList<>();
        FPValue<Object[], Object> onRevoked = callback("revoked", consumer, calls);
        FPValue<Object[], Object> onAssigned = callback("assigned", consumer, calls);
        assertNull(call(consumer, "subscribeWithPartitionRebalance", strings("c2"), onRevoked, onAssigned));
        assertEquals(List.of("c"), pollValues(consumer, 1));
        // Replacing c1 by c2 triggers a rebalance during the next poll. Kafka calls revoked for
        // the old partitions before assigned for the new ones.
        assertEquals(List.of("revoked c1", "assigned c2"), calls);

        assertNull(call(consumer, "unsubscribe"));
        assertEquals(List.of(), subscription(consumer));
        assertNull(call(consumer, "subscribeToPattern", "c[12]"));
        // A pattern subscription is resolved only as metadata arrives during polls. The test
        // therefore polls up to 20 times for 200 ms each, about 4 seconds, until both topics
        // appear.
        for (int i = 0; i < 20 && subscription(consumer).size() < 2; i++) {
            call(consumer, "poll", 200L);
        }
        // Sorting removes any dependence on the order in which the matched topics were found.
        assertEquals(List.of("c1", "c2"), subscription(consumer).stream().sorted().toList());
        // Kafka refuses assign while a subscription is active, so unsubscribing first is required.
        assertNull(call(consumer, "unsubscribe"));

        assertNull(call(consumer, "assign", partitions(partition("c1", 0))));
        ArrayValue assignment = (ArrayValue) call(consumer, "getAssignment");
        assertEquals("c1", ((MapValue<?, ?>) assignment.get(0)).get("topic"));
        assertEquals(1, assignment.size());
        assertNull(call(consumer, "close", -1L));
    }

    /**
     * Moves a consumer's position with each seek variant, then commits offsets automatically and
     * explicitly, and finally pauses and resumes its partition.
     */
    @Test
    void consumerMovesAndCommitsOffsets() throws Exception {
        send(create("Producer", producerConfig()), "o1", "x", "y", "z");
        MapValue<String, Object> config = consumerConfig("g-offsets");
        // With auto commit off, only the explicit commit calls below change the group's committed
        // offset.
        config.put("autoCommit", false);
        ObjectValue consumer = create("Consumer", config);
        MapValue<String, Object> o1 = partition("o1", 0);
        assertNull(call(consumer, "assign", partitions(o1)));

        // x, y and z sit at offsets 0 to 2, so the beginning offset is 0 and the end offset is 3.
        // The calls use -1 for the default timeout and 5000 ms for an explicit one.
        assertEquals(0L, offsetOf(((ArrayValue) call(consumer, "getBeginningOffsets", partitions(o1), -1L)).get(0)));
        assertEquals(3L, offsetOf(((ArrayValue) call(consumer, "getEndOffsets", partitions(o1), 5000L)).get(0)));
        assertNull(call(consumer, "seek", offset(o1, 2)));
        assertEquals(2L, call(consumer, "getPositionOffset", o1, -1L));
        assertNull(call(consumer, "seekToEnd", partitions(o1)));
        assertEquals(3L, call(consumer, "getPositionOffset", o1, 5000L));
        assertNull(call(consumer, "seekToBeginning", partitions(o1)));
        assertEquals(List.of("x", "y", "z"), pollValues(consumer, 3));

        // Before any commit the group has no committed offset for o1, and the module reports that
        // as -1.
        assertEquals(-1L, offsetOf(call(consumer, "getCommittedOffset", o1, -1L)));
        // After reading all three records the position is 3, so commit stores 3.
        assertNull(call(consumer, "commit"));
        assertEquals(3L, offsetOf(call(consumer, "getCommittedOffset", o1, -1L)));
        // An explicit commit may move the committed offset backwards, here from 3 to 1.
        assertNull(call(consumer, "commitOffset", new ArrayValue(new Object[] {offset(o1, 1)},
                new BArrayType(___init.$type$PartitionOffset, -1)), -1L));
        assertEquals(1L, offsetOf(call(consumer, "getCommittedOffset", o1, 5000L)));

        assertNull(call(consumer, "pause", partitions(o1)));
        assertEquals("o1", ((MapValue<?, ?>) ((ArrayValue) call(consumer, "getPausedPartitions")).get(0)).get("topic"));
        assertNull(call(consumer, "resume", partitions(o1)));
        assertEquals(0, ((ArrayValue) call(consumer, "getPausedPartitions")).size());

        // The topic listing and the partition listing both see o1, created by the send at the
        // start of this test.
        assertTrue(Arrays.asList(((ArrayValue) call(consumer, "getAvailableTopics", -1L)).getStringArray()).contains("o1"));
        assertEquals(1, ((ArrayValue) call(consumer, "getTopicPartitions", "o1", 5000L)).size());
        call(consumer, "close", 5000L);
    }

    /**
     * Covers a transactional producer: a failed send aborts only its own transaction, and consumer
     * offsets are committed through the producer for the consumer's own group and for an arbitrary
     * group id.
     */
    @Test
    void transactionalProducerCommitsConsumerOffsets() throws Exception {
        MapValue<String, Object> producerConfig = producerConfig();
        // A transactional id makes Init call initTransactions. Kafka requires idempotence and acks
        // set to all for transactional producers.
        producerConfig.put("transactionalId", "tx-test");
        producerConfig.put("acks", "all");
        producerConfig.put("enableIdempotence", true);
        producerConfig.put("maxRequestSize", 1024L);
        ObjectValue producer = create("Producer", producerConfig);
        // The 2048-byte value exceeds maxRequestSize 1024. The send fails, its transaction is
        // aborted, and the sends on the next line still succeed.
        assertProducerError(producer.call(strand(), "send",
                new Object[] {new ArrayValue(new byte[2048]), true, "x1", true, null, false, 0L, true, null, false}));
        send(producer, "x1", "one", "two");

        MapValue<String, Object> config = consumerConfig("g-tx");
        config.put("autoCommit", false);
        ObjectValue consumer = create("Consumer", config);
        MapValue<String, Object> x1 = partition("x1", 0);
        call(consumer, "assign", partitions(x1));
        assertEquals(List.of("one", "two"), pollValues(consumer, 2));
        // The position after reading both records is what commitConsumer is expected to store.
        Object position = call(consumer, "getPositionOffset", x1, -1L);

        assertNull(call(producer, "commitConsumer", consumer));
        assertEquals(position, offsetOf(call(consumer, "getCommittedOffset", x1, -1L)));

        ArrayValue offsets = new ArrayValue(new Object[] {offset(x1, 1)},
                new BArrayType(___init.$type$PartitionOffset, -1));
        // The offsets are committed for group g-tx2, which no consumer has joined. A fresh
        // consumer in that group then reads committed offset 1 without polling.
        assertNull(call(producer, "commitConsumerOffsets", offsets, "g-tx2"));
        ObjectValue other = create("Consumer", consumerConfig("g-tx2"));
        assertEquals(1L, offsetOf(call(other, "getCommittedOffset", x1, -1L)));
        call(other, "close", -1L);
        call(consumer, "close", -1L);
        call(producer, "close");
    }

    /**
     * Attaches a recording service, starts the listener, and checks that a record sent afterwards
     * reaches onMessage with the listener as its caller.
     */
    @Test
    void listenerDeliversRecordsToTheService() throws Exception {
        MapValue<String, Object> config = consumerConfig("g-listener");
        config.put("topics", strings("l1"));
        config.put("pollingTimeoutInMillis", 200L);
        ObjectValue listener = create("Consumer", config);
        // The resource does nothing to the consumer, so the listener keeps running until the
        // explicit stop at the end.
        RecordingService service = new RecordingService(consumer -> null);

        // The attach arguments are the service and a null name flagged false.
        assertNull(listener.call(strand(), "__attach", new Object[] {service, true, null, false}));
        assertNull(listener.call(strand(), "__start", new Object[0]));
        send(create("Producer", producerConfig()), "l1", "to-service");
        // The latch is released after the first onMessage call. The 30-second limit covers group
        // join and partition assignment.
        assertTrue(service.received.await(30, TimeUnit.SECONDS));
        assertSame(listener, service.caller);
        assertEquals("to-service", text(((MapValue<?, ?>) service.records.get(0)).get("value")));
        // The stop is asserted last. It ends the poll thread and closes the consumer.
        assertNull(listener.call(strand(), "__immediateStop", new Object[0]));
    }

    /**
     * Runs the two ways a resource can end the poll thread from inside onMessage: by closing the
     * consumer, or by stopping the listener itself.
     */
    @Test
    void listenerEndsOnceTheResourceClosesTheConsumerOrStopsTheListener() throws Exception {
        // One record is written up front. Each listener uses its own group, so both of them
        // receive it.
        send(create("Producer", producerConfig()), "l2", "last");
        assertPollThreadEnds("g-close", consumer -> call(consumer, "close", -1L));
        assertPollThreadEnds("g-stop", consumer -> call(consumer, "__immediateStop"));
    }

    /**
     * Provokes native failures in sends, position lookups, pauses and object creation, and checks
     * that each comes back as the module's error type.
     */
    @Test
    void nativeErrorsComeBackAsModuleErrors() throws Exception {
        MapValue<String, Object> producerConfig = producerConfig();
        // maxBlock bounds how long the producer waits for metadata, which keeps the failing send
        // below short.
        producerConfig.put("maxBlock", 1000L);
        ObjectValue producer = create("Producer", producerConfig);
        send(producer, "e1", "only");
        // e1 is expected to have a single partition, so partition 7 does not exist and the send
        // returns a producer error.
        Object unknownPartition = producer.call(strand(), "send",
                new Object[] {bytes("v"), true, "e1", true, null, false, 7L, true, null, false});
        assertProducerError(unknownPartition);

        ObjectValue consumer = create("Consumer", consumerConfig("g-errors"));
        // A position lookup on an unassigned, nonexistent partition and a pause on an unassigned
        // partition both fail natively.
        assertConsumerError(call(consumer, "getPositionOffset", partition("e1", 7), -1L));
        assertConsumerError(call(consumer, "pause", partitions(partition("e1", 0))));

        // A config without bootstrap servers makes the Kafka producer constructor fail. The error
        // returned by init makes create throw an ErrorValue.
        MapValue<String, Object> noServers = KafkaTestSupport.record("ProducerConfig");
        assertProducerError(assertThrows(ErrorValue.class, () -> create("Producer", noServers)));
        // With no broker listening, initTransactions gives up after maxBlock 1000 ms.
        MapValue<String, Object> unreachable = KafkaTestSupport.record("ProducerConfig");
        unreachable.put("bootstrapServers", "localhost:1");
        unreachable.put("transactionalId", "tx-unreachable");
        unreachable.put("maxBlock", 1000L);
        unreachable.put("enableIdempotence", true);
        unreachable.put("acks", "all");
        assertProducerError(assertThrows(ErrorValue.class, () -> create("Producer", unreachable)));
        // Checks that no thread with a name ending in producer-tx-unreachable outlives the failed
        // creation.
        assertTrue(Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().endsWith("producer-tx-unreachable")));
        // A subscription needs a group id, so creating a subscribing consumer without one must
        // fail as a consumer error.
        MapValue<String, Object> noGroup = consumerConfig(null);
        noGroup.put("topics", strings("e1"));
        assertConsumerError(assertThrows(ErrorValue.class, () -> create("Consumer", noGroup)));
        call(consumer, "close", -1L);
    }

    /**
     * The reason string, the error type and the type of its details must all match the module's
     * producer error.
     */
    private static void assertProducerError(Object value) {
        ErrorValue error = assertInstanceOf(ErrorValue.class, value);
        assertEquals("{ballerina/kafka}ProducerError", error.getReason());
        assertTrue(TypeChecker.checkIsType(error, ___init.$type$ProducerError));
        assertTrue(TypeChecker.checkIsType(error.getDetails(), ___init.$type$Detail));
    }

    /**
     * Only the reason and the error type are checked for consumer errors.
     */
    private static void assertConsumerError(Object value) {
        ErrorValue error = assertInstanceOf(ErrorValue.class, value);
        assertEquals("{ballerina/kafka}ConsumerError", error.getReason());
        assertTrue(TypeChecker.checkIsType(error, ___init.$type$ConsumerError));
    }

    /**
     * Starts a listener on topic l2 whose resource does what it is given, and checks that the
     * resource's call succeeds and the poll thread has ended soon after it.
     */
    private static void assertPollThreadEnds(String groupId, Function<ObjectValue, Object> resource)
            throws Exception {
        // Each caller passes its own group id, so both runs in the calling test receive the record
        // written to l2 up front.
        MapValue<String, Object> config = consumerConfig(groupId);
        config.put("topics", strings("l2"));
        config.put("pollingTimeoutInMillis", 200L);
        ObjectValue listener = create("Consumer", config);
        RecordingService service = new RecordingService(resource);
        assertNull(listener.call(strand(), "__attach", new Object[] {service, true, null, false}));
        assertNull(listener.call(strand(), "__start", new Object[0]));
        // The group id is passed as the failure message, so a failed assertion names which run
        // failed.
        assertTrue(service.received.await(30, TimeUnit.SECONDS), groupId);
        // A null outcome means the resource's close or stop call returned nil instead of an error
        // value.
        assertNull(service.outcome, groupId);
        // The object stored under NATIVE_LISTENER is the poll thread itself, so the test can join
        // it directly.
        Thread loop = (Thread) listener.getNativeData(KafkaUtils.NATIVE_LISTENER);
        loop.join(1000);
        // The thread must have ended within one second after the resource ran, because the closed
        // consumer or the cleared flag ends the loop.
        assertFalse(loop.isAlive(), groupId);
        // Stopping a listener that the resource has already closed or stopped must still return
        // nil.
        assertNull(listener.call(strand(), "__immediateStop", new Object[0]), groupId);
    }

    /**
     * Reads the offset field of a PartitionOffset record, which is held as a Long.
     */
    private static long offsetOf(Object partitionOffset) {
        return (Long) ((MapValue<?, ?>) partitionOffset).get("offset");
    }

    /**
     * Converts the module's string array of subscribed topics into a list that can be compared.
     */
    private static List<String> subscription(ObjectValue consumer) {
        return Arrays.asList(((ArrayValue) call(consumer, "getSubscription")).getStringArray());
    }

    /**
     * A rebalance function that notes its name and the topic of each partition it is given.
     */
    private static FPValue<Object[], Object> callback(String name, ObjectValue consumer, List<String> calls) {
        return new FPValue<Object[], Object>((BFunction) args -> {
            // The rebalance function receives the strand first, the consumer second, and the
            // partitions at index 3.
            assertInstanceOf(Strand.class, args[0]);
            assertSame(consumer, args[1]);
            for (Object partition : ((ArrayValue) args[3]).getValues()) {
                calls.add(name + " " + ((MapValue<?, ?>) partition).get("topic"));
            }
            return null;
        }, null);
    }

    /**
     * A service whose onMessage resource keeps what it is given, then does what it was made with to
     * the consumer and keeps the outcome.
     */
    private static final class RecordingService extends AbstractObjectValue {

        /**
         * The latch is counted down only after the resource has run, so outcome is already set
         * when a waiting test wakes up.
         */
        final CountDownLatch received = new CountDownLatch(1);
        /**
         * These fields are written on the thread that delivers onMessage and read by the test
         * thread. volatile makes the written values visible to that thread.
         */
        volatile Object caller;
        volatile ArrayValue records;
        volatile Object outcome;
        /**
         * The action applied to the consumer argument of onMessage, which is the listener.
         */
        private final Function<ObjectValue, Object> then;

        RecordingService(Function<ObjectValue, Object> then) {
            super(new BObjectType("RecordingService", new BPackage("test", "kafka", ""), 0));
            this.then = then;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            // Any call other than onMessage fails the test.
            assertEquals("onMessage", name);
            caller = args[0];
            records = (ArrayValue) args[2];
            // The action runs inside the resource call, so closing or stopping happens while the
            // listener is still delivering the batch.
            outcome = then.apply((ObjectValue) args[0]);
            received.countDown();
            return null;
        }

        @Override
        public Object get(String name) {
            // The service has no fields, so every field read yields nil and writes are ignored.
            return null;
        }

        @Override
        public void set(String name, Object value) {
        }
    }
}
