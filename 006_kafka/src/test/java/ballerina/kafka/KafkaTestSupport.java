/*
 * Test helper that starts one embedded Kafka broker and runs the kafka module's init, once per
 * JVM. It then builds the module's records and objects and invokes their methods. The config
 * builders call bootstrapServers, so asking for any config also starts the broker and the module.
 * Each program argument is passed as a pair: the value, then a flag saying it was given. call adds
 * a true flag after every argument, and send spells out the pairs itself. pollValues repeats poll
 * calls until it has enough values or runs out of time.
 */
package ballerina.kafka;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

import stubs.kafka.KafkaBroker;

/**
 * One Kafka broker for the whole test run, the kafka module initialised once, and the calls a
 * program makes on its Producer and Consumer.
 */
final class KafkaTestSupport {

    /**
     * Null until the first bootstrapServers call, and only read or set inside that synchronized
     * method and its shutdown hook.
     */
    private static KafkaBroker broker;

    private KafkaTestSupport() {
    }

    /**
     * Starts the broker and initialises the module on first use.
     */
    static synchronized String bootstrapServers() throws Exception {
        // The synchronized check makes the broker start and the module init run at most once, even
        // when several threads ask for the servers.
        if (broker == null) {
            Path logDir = Files.createTempDirectory("kafka-test");
            broker = KafkaBroker.start(KafkaBroker.freePort(), logDir.toString());
            // On JVM exit the hook closes the broker and then deletes its log dir. Sorting in
            // reverse order visits children before their parents, so each directory is already
            // empty when its delete runs.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                broker.close();
                try (Stream<Path> files = Files.walk(logDir)) {
                    files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                } catch (IOException e) {
                    // the temporary log dir is left behind
                }
            }));
            // The lambda reads the strand from a[0], the single slot of the new Object[1], and
            // passes it to $moduleInit.
            Scheduler scheduler = new Scheduler(false);
            FutureValue init = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(
                    (BFunction) a -> ___init.$moduleInit((Strand) a[0]), null), null, BTypes.typeAny);
            scheduler.start();
            // A nil result means init succeeded. An error value or a panic fails the test run with
            // both shown.
            if (init.panic != null || init.result != null) {
                throw new AssertionError("module init failed: " + init.panic + " " + init.result);
            }
        }
        return broker.bootstrapServers();
    }

    /**
     * Each call gets a new Strand on a new, unstarted Scheduler.
     */
    static Strand strand() {
        return new Strand(new Scheduler(false));
    }

    @SuppressWarnings("unchecked")
    static MapValue<String, Object> record(String name) {
        return ValueCreator.getValueCreator("ballerina", "kafka", "").createRecordValue(name);
    }

    static MapValue<String, Object> producerConfig() throws Exception {
        String servers = bootstrapServers();
        // The servers come from bootstrapServers, so building a config starts the broker if it is
        // not running yet.
        MapValue<String, Object> config = record("ProducerConfig");
        config.put("bootstrapServers", servers);
        return config;
    }

    static MapValue<String, Object> consumerConfig(String groupId) throws Exception {
        String servers = bootstrapServers();
        MapValue<String, Object> config = record("ConsumerConfig");
        config.put("bootstrapServers", servers);
        config.put("groupId", groupId);
        // With "earliest", a consumer in a new group can read records that were sent before it
        // joined.
        config.put("offsetReset", "earliest");
        return config;
    }

    static ObjectValue create(String type, MapValue<String, Object> config) {
        // The constructor gets the config followed by true, the same value and has-value pairing
        // that call uses.
        return ValueCreator.getValueCreator("ballerina", "kafka", "").createObjectValue(type, new Scheduler(false),
                null, null, new Object[] {config, true});
    }

    /**
     * Calls a method with every argument given.
     */
    static Object call(ObjectValue object, String method, Object... args) {
        // For example, call(c, "poll", 500L) passes {500L, true}, and two arguments become four
        // slots.
        Object[] flagged = new Object[args.length * 2];
        for (int i = 0; i < args.length; i++) {
            flagged[2 * i] = args[i];
            flagged[2 * i + 1] = true;
        }
        return object.call(strand(), method, flagged);
    }

    static ArrayValue bytes(String text) {
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8));
    }

    static String text(Object bytes) {
        return new String(((ArrayValue) bytes).getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Sends each value to partition 0 of the topic (no key, no timestamp).
     */
    static void send(ObjectValue producer, String topic, String... values) {
        for (String value : values) {
            // The slots run value/true, topic/true, an unset pair, 0L/true for the partition, then
            // another unset pair. Any non-nil result counts as a failed send.
            Object result = producer.call(strand(), "send",
                    new Object[] {bytes(value), true, topic, true, null, false, 0L, true, null, false});
            if (result != null) {
                throw new AssertionError("send failed: " + result);
            }
        }
    }

    static ArrayValue strings(String... values) {
        return new ArrayValue(values, new BArrayType(BTypes.typeString, -1));
    }

    static MapValue<String, Object> partition(String topic, long partition) {
        MapValue<String, Object> record = record("TopicPartition");
        record.put("topic", topic);
        record.put("partition", partition);
        return record;
    }

    static ArrayValue partitions(MapValue<?, ?>... records) {
        // The element type is the TopicPartition type held by ___init.
        return new ArrayValue(records, new BArrayType(___init.$type$TopicPartition, -1));
    }

    static MapValue<String, Object> offset(MapValue<String, Object> partition, long offset) {
        MapValue<String, Object> record = record("PartitionOffset");
        record.put("partition", partition);
        record.put("offset", offset);
        return record;
    }

    /**
     * Polls until count records have come (at most 30 s) and returns their values.
     */
    static List<String> pollValues(ObjectValue consumer, int count) {
        List<String> values = new ArrayList<>();
        // On timeout the list can hold fewer than count values, so callers must check its size. A
        // single poll can also push it past count.
        long deadline = System.currentTimeMillis() + 30_000;
        while (values.size() < count && System.currentTimeMillis() < deadline) {
            // Each poll takes 500L as its argument, and the deadline is checked again only after
            // the poll returns.
            Object records = call(consumer, "poll", 500L);
            for (Object record : ((ArrayValue) records).getValues()) {
                // Each record's value bytes are decoded as UTF-8 through text.
                values.add(text(((MapValue<?, ?>) record).get("value")));
            }
        }
        return values;
    }
}
