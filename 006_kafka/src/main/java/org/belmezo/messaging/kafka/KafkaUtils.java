/*
 * Natives look up their client with producer or consumer, which read it from the object's native
 * data and throw a module error when it is absent. Natives turn any RuntimeException into a
 * returned error value through the two-argument error builders. Config records become Properties
 * by walking paired key tables, where each even entry names a record field and the entry after it
 * names the client property. Conversions run both ways: arrays of records become TopicPartition
 * lists and offset maps for client calls, and client results become TopicPartition,
 * PartitionOffset and ConsumerRecord records created by name in the kafka module.
 */
package org.belmezo.messaging.kafka;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import ballerina.kafka.___init;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * What the kafka natives share: config records to client properties, the clients kept with the
 * Producer and Consumer objects, the module's error values and the conversions between records
 * and client types.
 */
public final class KafkaUtils {

    /**
     * Keys into an object's native data. producer reads NATIVE_PRODUCER, consumer reads
     * NATIVE_CONSUMER, and Connect stores the consumer under NATIVE_CONSUMER.
     */
    public static final String NATIVE_PRODUCER = "KafkaProducer";
    public static final String NATIVE_CONSUMER = "KafkaConsumer";
    public static final String NATIVE_SERVICES = "KafkaServices";
    public static final String NATIVE_LISTENER = "KafkaListener";
    /** Set on a producer made with a transactionalId. */
    public static final String NATIVE_TRANSACTIONAL = "KafkaTransactional";

    /**
     * Pairs of record field and client property, read two at a time by copy. The length must stay
     * even, or copy's keys[i + 1] goes out of range on the last field. acks keeps the same name on
     * both sides.
     */
    private static final String[] PRODUCER_KEYS = {
        "bootstrapServers", "bootstrap.servers", "acks", "acks", "compressionType", "compression.type",
        "clientId", "client.id", "metricsRecordingLevel", "metrics.recording.level",
        "metricReporterClasses", "metric.reporters", "partitionerClass", "partitioner.class",
        "interceptorClasses", "interceptor.classes", "transactionalId", "transactional.id",
        "bufferMemory", "buffer.memory", "retryCount", "retries", "batchSize", "batch.size",
        "linger", "linger.ms", "sendBuffer", "send.buffer.bytes", "receiveBuffer", "receive.buffer.bytes",
        "maxRequestSize", "max.request.size", "reconnectBackoffTimeInMillis", "reconnect.backoff.ms",
        "reconnectBackoffMaxTimeInMillis", "reconnect.backoff.max.ms", "retryBackoffTimeInMillis",
        "retry.backoff.ms", "maxBlock", "max.block.ms", "requestTimeoutInMillis", "request.timeout.ms",
        "metadataMaxAgeInMillis", "metadata.max.age.ms", "metricsSampleWindowInMillis",
        "metrics.sample.window.ms", "metricsNumSamples", "metrics.num.samples",
        "maxInFlightRequestsPerConnection", "max.in.flight.requests.per.connection",
        "connectionsMaxIdleTimeInMillis", "connections.max.idle.ms", "transactionTimeoutInMillis",
        "transaction.timeout.ms", "enableIdempotence", "enable.idempotence"
    };

    /**
     * The same pairing for a ConsumerConfig. enable.auto.commit is not listed here because
     * consumerProperties sets it only when groupId is present.
     */
    private static final String[] CONSUMER_KEYS = {
        "bootstrapServers", "bootstrap.servers", "groupId", "group.id", "offsetReset", "auto.offset.reset",
        "partitionAssignmentStrategy", "partition.assignment.strategy", "metricsRecordingLevel",
        "metrics.recording.level", "metricsReporterClasses", "metric.reporters", "clientId", "client.id",
        "interceptorClasses", "interceptor.classes", "isolationLevel", "isolation.level",
        "sessionTimeoutInMillis", "session.timeout.ms", "heartBeatIntervalInMillis", "heartbeat.interval.ms",
        "metadataMaxAgeInMillis", "metadata.max.age.ms", "autoCommitIntervalInMillis",
        "auto.commit.interval.ms", "maxPartitionFetchBytes", "max.partition.fetch.bytes",
        "sendBuffer", "send.buffer.bytes", "receiveBuffer", "receive.buffer.bytes", "fetchMinBytes",
        "fetch.min.bytes", "fetchMaxBytes", "fetch.max.bytes", "fetchMaxWaitTimeInMillis", "fetch.max.wait.ms",
        "reconnectBackoffTimeMaxInMillis", "reconnect.backoff.max.ms", "retryBackoffInMillis",
        "retry.backoff.ms", "metricsSampleWindowInMillis", "metrics.sample.window.ms", "metricsNumSamples",
        "metrics.num.samples", "requestTimeoutInMillis", "request.timeout.ms",
        "connectionMaxIdleTimeInMillis", "connections.max.idle.ms", "maxPollRecords", "max.poll.records",
        "maxPollInterval", "max.poll.interval.ms", "reconnectBackoffTimeInMillis", "reconnect.backoff.ms",
        "defaultApiTimeoutInMillis", "default.api.timeout.ms", "checkCRCS", "check.crcs",
        "excludeInternalTopics", "exclude.internal.topics"
    };

    /**
     * Fields read from the secureSocket record itself. The key store, trust store and protocol
     * fields come from its nested records, using the tables below.
     */
    private static final String[] SECURE_SOCKET_KEYS = {
        "sslProvider", "ssl.provider", "sslKeyPassword", "ssl.key.password", "sslCipherSuites",
        "ssl.cipher.suites", "sslEndpointIdentificationAlgorithm", "ssl.endpoint.identification.algorithm",
        "sslSecureRandomImplementation", "ssl.secure.random.implementation"
    };

    /**
     * location and password also appear in TRUST_STORE_KEYS. The nested record they are read from
     * decides which ssl property they fill.
     */
    private static final String[] KEY_STORE_KEYS = {
        "keyStoreType", "ssl.keystore.type", "location", "ssl.keystore.location", "password",
        "ssl.keystore.password", "keyManagerAlgorithm", "ssl.keymanager.algorithm"
    };

    private static final String[] TRUST_STORE_KEYS = {
        "trustStoreType", "ssl.truststore.type", "location", "ssl.truststore.location", "password",
        "ssl.truststore.password", "trustManagerAlgorithm", "ssl.trustmanager.algorithm"
    };

    /**
     * Read from the record in secureSocket's protocol field.
     */
    private static final String[] PROTOCOL_KEYS = {
        "securityProtocol", "security.protocol", "sslProtocol", "ssl.protocol", "sslProtocolVersions",
        "ssl.enabled.protocols"
    };

    /**
     * Only static helpers; the class is never instantiated.
     */
    private KafkaUtils() {
    }

    /**
     * The client properties of a ProducerConfig.
     */
    public static Properties producerProperties(MapValue<String, Object> config) {
        // Plain fields are copied first, then the SSL ones. Without a secureSocket record, the
        // result holds only the PRODUCER_KEYS fields that are set.
        Properties props = new Properties();
        copy(config, PRODUCER_KEYS, props);
        copySecureSocket(config, props);
        return props;
    }

    /**
     * The client properties of a ConsumerConfig. autoCommit is passed only with a groupId (the
     * client refuses it without one); each "name=value" entry of properties is added as is.
     */
    public static Properties consumerProperties(MapValue<String, Object> config) {
        Properties props = new Properties();
        copy(config, CONSUMER_KEYS, props);
        // Any non-nil groupId enables this step, even an empty string. The value goes through
        // String.valueOf, so a boolean true becomes "true".
        if (config.get("groupId") != null) {
            props.put("enable.auto.commit", String.valueOf(config.get("autoCommit")));
        }
        // Each entry is split at its first '=', so "a=b=c" gives key "a" and value "b=c", and "
        // max.poll.records = 10 " gives max.poll.records and "10" after trimming. An entry with no
        // '=' or starting with '=' is skipped. Because these entries are put after the table
        // fields, they replace any table field with the same property name.
        Object extra = config.get("properties");
        if (extra instanceof ArrayValue) {
            for (String entry : ((ArrayValue) extra).getStringArray()) {
                int eq = entry.indexOf('=');
                if (eq > 0) {
                    props.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
                }
            }
        }
        // Runs last, so SSL fields replace any same-named entry from properties.
        copySecureSocket(config, props);
        return props;
    }

    /**
     * Copies each field named at an even index of keys to the property after it, leaving out nil,
     * empty strings and -1.
     */
    private static void copy(MapValue<String, Object> config, String[] keys, Properties props) {
        for (int i = 0; i < keys.length; i += 2) {
            Object value = config.get(keys[i]);
            // Only a Long -1 is skipped; an Integer -1 or a float -1.0 is not equal to it and is
            // copied. For example, linger -1 is left out, while linger 5 becomes linger.ms "5". A
            // boolean false is copied as "false".
            if (value == null || "".equals(value) || Long.valueOf(-1L).equals(value)) {
                continue;
            }
            // Properties.put replaces an earlier value for the same property, so a later call to
            // copy wins.
            props.put(keys[i + 1], String.valueOf(value));
        }
    }

    @SuppressWarnings("unchecked")
    private static void copySecureSocket(MapValue<String, Object> config, Properties props) {
        // A missing or non-record secureSocket leaves props unchanged.
        Object secureSocket = config.get("secureSocket");
        if (!(secureSocket instanceof MapValue)) {
            return;
        }
        MapValue<String, Object> socket = (MapValue<String, Object>) secureSocket;
        copy(socket, SECURE_SOCKET_KEYS, props);
        // Each nested part is optional; copyPart ignores anything that is not a record.
        copyPart(socket.get("keyStore"), KEY_STORE_KEYS, props);
        copyPart(socket.get("trustStore"), TRUST_STORE_KEYS, props);
        copyPart(socket.get("protocol"), PROTOCOL_KEYS, props);
    }

    @SuppressWarnings("unchecked")
    private static void copyPart(Object part, String[] keys, Properties props) {
        if (part instanceof MapValue) {
            copy((MapValue<String, Object>) part, keys, props);
        }
    }

    /**
     * The client of a Producer; an error when it has none.
     */
    @SuppressWarnings("unchecked")
    public static KafkaProducer<byte[], byte[]> producer(ObjectValue self) {
        // The missing-client error is thrown rather than returned. Callers catching
        // RuntimeException pass it to the two-argument builders, which return it unchanged.
        Object producer = self.getNativeData(NATIVE_PRODUCER);
        if (producer == null) {
            throw producerError("Kafka producer is not initialized");
        }
        // The stored object must be a KafkaProducer; anything else fails this cast with a
        // ClassCastException.
        return (KafkaProducer<byte[], byte[]>) producer;
    }

    /**
     * The client of a Consumer; an error when it is not connected.
     */
    @SuppressWarnings("unchecked")
    public static KafkaConsumer<byte[], byte[]> consumer(ObjectValue self) {
        // Connect is what stores this client, so every consumer native needs a successful connect
        // first.
        Object consumer = self.getNativeData(NATIVE_CONSUMER);
        if (consumer == null) {
            throw consumerError("Kafka consumer is not connected to external broker");
        }
        return (KafkaConsumer<byte[], byte[]>) consumer;
    }

    public static ErrorValue producerError(String message) {
        // The error's type is ___init.$type$ProducerError, and its detail is a fresh Detail record
        // holding only the message.
        return new ErrorValue(___init.$type$ProducerError, "{ballerina/kafka}ProducerError", detail(message));
    }

    public static ErrorValue consumerError(String message) {
        return new ErrorValue(___init.$type$ConsumerError, "{ballerina/kafka}ConsumerError", detail(message));
    }

    /**
     * A ProducerError telling what failed and why; an error value passes through unchanged.
     */
    public static ErrorValue producerError(String what, RuntimeException cause) {
        // For example, a cause with message m under what "Failed to commit offsets" gives message
        // "Failed to commit offsets: m". A cause without a message gives "...: null". An
        // ErrorValue, such as the one thrown by producer(self), is returned as it came.
        return cause instanceof ErrorValue ? (ErrorValue) cause : producerError(what + ": " + cause.getMessage());
    }

    /**
     * A ConsumerError telling what failed and why; an error value passes through unchanged.
     */
    public static ErrorValue consumerError(String what, RuntimeException cause) {
        // Same rule as producerError(what, cause), but builds a ConsumerError. A ProducerError
        // cause is also passed through unchanged.
        return cause instanceof ErrorValue ? (ErrorValue) cause : consumerError(what + ": " + cause.getMessage());
    }

    private static MapValue<String, Object> detail(String message) {
        // Builds a new Detail record of the kafka module and sets only its message field.
        MapValue<String, Object> detail = record("Detail");
        detail.put("message", message);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> record(String name) {
        // Creates a record of the named type through the kafka module's value creator. The name
        // must be a record type that creator knows.
        return ValueCreator.getValueCreator("ballerina", "kafka", "").createRecordValue(name);
    }

    /**
     * A duration of millis, or null for -1 (the client's own timeout).
     */
    public static Duration duration(long millis) {
        // Any negative value gives null, not only -1: -5 gives null, and 0 gives a zero Duration.
        // Callers treat null as "call the client overload without a timeout".
        return millis < 0 ? null : Duration.ofMillis(millis);
    }

    public static TopicPartition toTopicPartition(MapValue<String, Object> record) {
        // topic must be a String and partition a Long, or the casts throw. intValue narrows the
        // Long, so 2147483648 becomes -2147483648.
        return new TopicPartition((String) record.get("topic"), ((Long) record.get("partition")).intValue());
    }

    @SuppressWarnings("unchecked")
    public static List<TopicPartition> toTopicPartitions(ArrayValue records) {
        // Keeps the array's order and duplicates. Each element must be a TopicPartition record.
        List<TopicPartition> partitions = new ArrayList<>();
        for (Object record : records.getValues()) {
            partitions.add(toTopicPartition((MapValue<String, Object>) record));
        }
        return partitions;
    }

    /**
     * PartitionOffset records as the offsets to commit.
     */
    @SuppressWarnings("unchecked")
    public static Map<TopicPartition, OffsetAndMetadata> toOffsets(ArrayValue records) {
        // A LinkedHashMap keeps array order. A partition that appears twice keeps its first
        // position but takes the later offset. A nil offset fails when OffsetAndMetadata unboxes
        // it.
        Map<TopicPartition, OffsetAndMetadata> offsets = new LinkedHashMap<>();
        for (Object value : records.getValues()) {
            MapValue<String, Object> record = (MapValue<String, Object>) value;
            // Each element is a PartitionOffset record whose partition field is itself a
            // TopicPartition record.
            offsets.put(toTopicPartition((MapValue<String, Object>) record.get("partition")),
                    new OffsetAndMetadata((Long) record.get("offset")));
        }
        return offsets;
    }

    public static MapValue<String, Object> topicPartition(String topic, int partition) {
        MapValue<String, Object> record = record("TopicPartition");
        record.put("topic", topic);
        // Stored as a long, matching toTopicPartition, which reads partition back as a Long.
        record.put("partition", (long) partition);
        return record;
    }

    public static ArrayValue topicPartitions(Collection<TopicPartition> partitions) {
        // Elements follow the collection's iteration order; an empty collection gives an empty
        // array.
        ArrayValue array = new ArrayValue(new BArrayType(___init.$type$TopicPartition, -1), -1L);
        for (TopicPartition partition : partitions) {
            array.append(topicPartition(partition.topic(), partition.partition()));
        }
        return array;
    }

    public static ArrayValue partitionInfos(List<PartitionInfo> infos) {
        // Keeps only the topic and partition of each PartitionInfo. The result has the same
        // element type as topicPartitions gives.
        ArrayValue array = new ArrayValue(new BArrayType(___init.$type$TopicPartition, -1), -1L);
        for (PartitionInfo info : infos) {
            array.append(topicPartition(info.topic(), info.partition()));
        }
        return array;
    }

    public static MapValue<String, Object> partitionOffset(TopicPartition partition, long offset) {
        MapValue<String, Object> record = record("PartitionOffset");
        // Nests a TopicPartition record, the same shape toOffsets reads back.
        record.put("partition", topicPartition(partition.topic(), partition.partition()));
        record.put("offset", offset);
        return record;
    }

    public static ArrayValue partitionOffsets(Map<TopicPartition, Long> offsets) {
        // Element order is the map's iteration order.
        ArrayValue array = new ArrayValue(new BArrayType(___init.$type$PartitionOffset, -1), -1L);
        for (Map.Entry<TopicPartition, Long> entry : offsets.entrySet()) {
            array.append(partitionOffset(entry.getKey(), entry.getValue()));
        }
        return array;
    }

    public static ArrayValue stringArray(Collection<String> strings) {
        // toArray gives an Object[] that backs the string array; an empty collection gives an
        // empty array.
        return new ArrayValue(strings.toArray(), new BArrayType(BTypes.typeString, -1));
    }

    /**
     * A ConsumerRecord of a record the client received; a record without key gets an empty key.
     */
    public static MapValue<String, Object> consumerRecord(org.apache.kafka.clients.consumer.ConsumerRecord<byte[], byte[]> received) {
        MapValue<String, Object> record = record("ConsumerRecord");
        // Key and value are never nil: a null key or value becomes a zero-length byte array, so a
        // missing key and an empty key look the same.
        record.put("key", new ArrayValue(received.key() == null ? new byte[0] : received.key()));
        record.put("value", new ArrayValue(received.value() == null ? new byte[0] : received.value()));
        record.put("offset", received.offset());
        // The client's int partition is widened to long; offset and timestamp are already longs.
        record.put("partition", (long) received.partition());
        record.put("timestamp", received.timestamp());
        record.put("topic", received.topic());
        return record;
    }

    /**
     * Runs a function on a strand of its own on this thread and returns its result; a panic is
     * thrown on.
     */
    public static Object runOnNewStrand(BFunction function) {
        // A new scheduler is made on each call. The function gets a one-element argument array,
        // and callBack forwards its first slot as the callback's first argument.
        Scheduler scheduler = new Scheduler(false);
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(function, null),
                null, BTypes.typeAny);
        scheduler.start();
        // A RuntimeException panic, such as an ErrorValue, is rethrown as it is. Any other
        // Throwable is wrapped in an IllegalStateException so the method can throw it unchecked.
        if (future.panic instanceof RuntimeException) {
            throw (RuntimeException) future.panic;
        } else if (future.panic != null) {
            throw new IllegalStateException(future.panic);
        }
        return future.result;
    }

    /**
     * Calls a Consumer callback (Consumer, TopicPartition[]) on a strand of its own.
     */
    public static void callBack(FPValue<Object[], Object> callback, ObjectValue consumer,
            Collection<TopicPartition> partitions) {
        // The partition array is built on the caller's thread before the strand is scheduled.
        ArrayValue array = topicPartitions(partitions);
        // Arguments are laid out as args[0], then the consumer and the partition array, each
        // followed by true. The callback's own result is discarded.
        runOnNewStrand(args -> callback.apply(new Object[] {args[0], consumer, true, array, true}));
    }
}
