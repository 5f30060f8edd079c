/*
 * Builds the runtime type descriptors for the kafka module's records, error types and the Consumer
 * and Producer object types, and runs the module's init, start and stop phases on the scheduler.
 * $createTypes creates every type instance before filling any in, so types can point at each
 * other. $currentModuleInit then registers an instance of this class, which builds records and
 * objects by name. main runs $moduleInit and then $moduleStart; each walks the imported modules in
 * a fixed order before this module, and $moduleStop walks them in reverse. Methods that can yield
 * save a state number in a frame on the strand and resume from it.
 */
package ballerina.kafka;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * Acts as the module's ValueCreator. Once $currentModuleInit registers an instance for the
 * ballerina/kafka package, record and object values of this module can be requested by type name
 * through createRecordValue and createObjectValue. All other members are static and shared by
 * every instance.
 */
public class ___init extends ValueCreator {

    /**
     * Each $type$ field is null until $createTypeInstances assigns it, and stays an empty shell
     * until its populate method runs. The populate methods, the value factories and the annotation
     * pass all read these fields, so $createTypes must have run first. The fields are declared as
     * BType and cast to the concrete record, object or error type where one is needed.
     */
    public static BType $type$PartitionOffset;
    public static BType $type$TopicPartition;
    public static BType $type$SecureSocket;
    public static BType $type$KeyStore;
    public static BType $type$TrustStore;
    public static BType $type$Protocols;
    public static BType $type$ConsumerConfig;
    public static BType $type$ConsumerRecord;
    public static BType $type$Consumer;
    public static BType $type$Detail;
    public static BType $type$ConsumerError;
    public static BType $type$ProducerError;
    public static BType $type$ProducerConfig;
    public static BType $type$Producer;
    /**
     * CONSUMER_ERROR, PRODUCER_ERROR and the three ACKS values are static module-level values,
     * each declared beside a final BLock named after it.
     */
    public static Object CONSUMER_ERROR;
    public static final BLock $lockCONSUMER_ERROR = new BLock();
    public static Object PRODUCER_ERROR;
    public static final BLock $lockPRODUCER_ERROR = new BLock();
    public static Object ACKS_ALL;
    public static final BLock $lockACKS_ALL = new BLock();
    public static Object ACKS_NONE;
    public static final BLock $lockACKS_NONE = new BLock();
    public static Object ACKS_SINGLE;
    public static final BLock $lockACKS_SINGLE = new BLock();
    /**
     * Module-wide annotation map. State 1 of ballerina_kafka__init_ replaces it with a new
     * MapValueImpl over a map type of any. Every later AnnotationUtils.processAnnotations call in
     * that method receives this map together with one type.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * Builds a record value for one of the ten record names of this module. Each case allocates
     * the matching $value$ class with its $type$ field, runs that class's $init on a new Strand
     * made with null, and returns the same value. Matching is on the exact name string, and the
     * error types and the two object types have no case here.
     */
    public MapValue createRecordValue(String name) {
    	switch (name) {
    		case "ConsumerConfig":
    			$value$ConsumerConfig $value$ConsumerConfig = new $value$ConsumerConfig($type$ConsumerConfig);
    			// $init receives the value to act on as its second argument, so the caller only
    			// ever gets back a record on which $init has already run.
    			$value$ConsumerConfig.$init(new Strand(null), $value$ConsumerConfig);
    			return $value$ConsumerConfig;
    		case "ConsumerRecord":
    			$value$ConsumerRecord $value$ConsumerRecord = new $value$ConsumerRecord($type$ConsumerRecord);
    			$value$ConsumerRecord.$init(new Strand(null), $value$ConsumerRecord);
    			return $value$ConsumerRecord;
    		case "KeyStore":
    			$value$KeyStore $value$KeyStore = new $value$KeyStore($type$KeyStore);
    			$value$KeyStore.$init(new Strand(null), $value$KeyStore);
    			return $value$KeyStore;
    		case "SecureSocket":
    			$value$SecureSocket $value$SecureSocket = new $value$SecureSocket($type$SecureSocket);
    			$value$SecureSocket.$init(new Strand(null), $value$SecureSocket);
    			return $value$SecureSocket;
    		case "TrustStore":
    			$value$TrustStore $value$TrustStore = new $value$TrustStore($type$TrustStore);
    			$value$TrustStore.$init(new Strand(null), $value$TrustStore);
    			return $value$TrustStore;
    		case "PartitionOffset":
    			$value$PartitionOffset $value$PartitionOffset = new $value$PartitionOffset($type$PartitionOffset);
    			$value$PartitionOffset.$init(new Strand(null), $value$PartitionOffset);
    			return $value$PartitionOffset;
    		case "ProducerConfig":
    			$value$ProducerConfig $value$ProducerConfig = new $value$ProducerConfig($type$ProducerConfig);
    			$value$ProducerConfig.$init(new Strand(null), $value$ProducerConfig);
    			return $value$ProducerConfig;
    		case "Protocols":
    			$value$Protocols $value$Protocols = new $value$Protocols($type$Protocols);
    			$value$Protocols.$init(new Strand(null), $value$Protocols);
    			return $value$Protocols;
    		case "Detail":
    			$value$Detail $value$Detail = new $value$Detail($type$Detail);
    			$value$Detail.$init(new Strand(null), $value$Detail);
    			return $value$Detail;
    		case "TopicPartition":
    			$value$TopicPartition $value$TopicPartition = new $value$TopicPartition($type$TopicPartition);
    			$value$TopicPartition.$init(new Strand(null), $value$TopicPartition);
    			return $value$TopicPartition;
    		// Any unmatched name, for example "Consumer" or "ConsumerError", throws a
    		// BLangRuntimeException whose message carries the requested name, instead of returning
    		// null.
    		default:
    			throw new BLangRuntimeException("No such field or method: " + name);
    	}
    }

    /**
     * Builds a Producer or Consumer object by name and runs its __init with the caller's args. The
     * new Strand is built from the given scheduler, parent strand and map m, so __init runs on a
     * strand linked to the caller's. The name __init matches the initializer set in
     * $populate$type$Producer and $populate$type$Consumer, so the two must stay in step.
     */
    public org.belmezo.jvm.values.ObjectValue createObjectValue(String name, Scheduler scheduler, Strand parentStrand, Map m, java.lang.Object[] args) {
    	switch (name) {
    		// The Producer and Consumer cases differ only in the value class and the $type$ field.
    		// Both cast the field to BObjectType, which holds because $createTypeInstances builds
    		// both as BObjectType.
    		case "Producer": {
    			ObjectValue $$value$Producer = new $value$Producer((BObjectType) $type$Producer);
    			java.lang.Object $result = $$value$Producer.call(new Strand(scheduler, parentStrand, m), "__init", args);
    			// An ErrorValue result from __init is thrown rather than returned. The object is
    			// therefore returned only when __init's result is not an ErrorValue; any other
    			// result, such as nil, is dropped.
    			if ($result instanceof ErrorValue) {
    				throw (ErrorValue) $result;
    			}
    			return $$value$Producer;
    		}
    		case "Consumer": {
    			ObjectValue $$value$Consumer = new $value$Consumer((BObjectType) $type$Consumer);
    			java.lang.Object $result = $$value$Consumer.call(new Strand(scheduler, parentStrand, m), "__init", args);
    			if ($result instanceof ErrorValue) {
    				throw (ErrorValue) $result;
    			}
    			return $$value$Consumer;
    		}
    		// Names other than Producer and Consumer, record names included, throw a
    		// BLangRuntimeException. Records are made through createRecordValue instead.
    		default:
    			throw new BLangRuntimeException("No such field or method: " + name);
    	}
    }

    /**
     * Entry point. It reads configuration from the command-line args, starts listeners and
     * registers a shutdown hook. It then runs the init phase and, only if that did not panic, the
     * start phase on one Scheduler. A panic in either phase goes to
     * RuntimeUtils.handleRuntimeErrors and main returns at once, skipping
     * LaunchUtils.stopListeners; only the path without a panic reaches stopListeners.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // ___init$SignalListener is registered as a JVM shutdown hook, so it runs when the JVM
        // shuts down, whether or not main has returned by then.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // $lambda$$moduleInit$ casts args[0] to Strand, so this one-element array is the slot the
        // strand is read from. The FPValue wraps that lambda, and the returned future carries
        // either the panic or the result of $moduleInit.
        FutureValue initFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue((Function<Object[], Object>) ___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // The strand gets a frame stack of 100 slots. Each yielding method in a call chain pushes
        // one frame at frames[resumeIndex++], so a yield nested more than 100 frames deep would
        // index past the end of the array and throw ArrayIndexOutOfBoundsException.
        initFuture.strand.frames = new Object[100];
        // initFuture.panic and initFuture.result are read right after start returns, so this call
        // is where the scheduled init phase is run.
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        // Reached only when init did not panic. An error that $moduleInit returns, rather than
        // panics with, arrives here as the result and is handed to
        // RuntimeUtils.handleRuntimeReturnValues.
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        // The start phase reuses the same scheduler and the same one-element argument layout, with
        // a new 100-slot frame stack on its own strand.
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue((Function<Object[], Object>) ___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        startFuture.strand.frames = new Object[100];
        // As with init, start runs the scheduled phase, and the panic and result fields are read
        // only after it returns.
        startFuture.strand.scheduler.start();
        // A panic in the start phase is reported through handleRuntimeErrors, and main returns
        // before stopListeners, just as it does after a panic in init.
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        // Reached only when both phases finished without a panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts $moduleInit to the Function<Object[], Object> shape that FPValue takes, reading the
     * strand from args[0]. $lambda$$moduleStart$ below does the same for $moduleStart.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Each stop adapter casts args[0] to Strand and forwards to one module's stop method. They
     * return void, so $moduleStop schedules them with scheduleConsumer rather than
     * scheduleFunction.
     */
    public static void $lambda$ballerina_kafka__stop_(Object[] args) {
        ballerina_kafka__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_object__stop_(Object[] args) {
        ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang___internal__stop_(Object[] args) {
        ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_utils__stop_(Object[] args) {
        ballerina.utils.___init.ballerina_utils__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_array__stop_(Object[] args) {
        ballerina.lang_array.___init.ballerina_lang_array__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_decimal__stop_(Object[] args) {
        ballerina.lang_decimal.___init.ballerina_lang_decimal__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_error__stop_(Object[] args) {
        ballerina.lang_error.___init.ballerina_lang_error__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_float__stop_(Object[] args) {
        ballerina.lang_float.___init.ballerina_lang_float__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_future__stop_(Object[] args) {
        ballerina.lang_future.___init.ballerina_lang_future__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_int__stop_(Object[] args) {
        ballerina.lang_int.___init.ballerina_lang_int__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_map__stop_(Object[] args) {
        ballerina.lang_map.___init.ballerina_lang_map__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_stream__stop_(Object[] args) {
        ballerina.lang_stream.___init.ballerina_lang_stream__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_string__stop_(Object[] args) {
        ballerina.lang_string.___init.ballerina_lang_string__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_table__stop_(Object[] args) {
        ballerina.lang_table.___init.ballerina_lang_table__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_value__stop_(Object[] args) {
        ballerina.lang_value.___init.ballerina_lang_value__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_xml__stop_(Object[] args) {
        ballerina.lang_xml.___init.ballerina_lang_xml__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_typedesc__stop_(Object[] args) {
        ballerina.lang_typedesc.___init.ballerina_lang_typedesc__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_io__stop_(Object[] args) {
        ballerina.io.___init.ballerina_io__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_system__stop_(Object[] args) {
        ballerina.system.___init.ballerina_system__stop_((Strand) args[0]);
    }

    /**
     * Creates one empty descriptor per type and assigns it to its $type$ field, with no fields or
     * functions yet. Keeping creation apart from population lets a populate method refer to a type
     * whose own population comes later, such as PartitionOffset's partition field pointing at
     * TopicPartition.
     */
    public static void $createTypeInstances() {
        // Every record type here is made in the ballerina/kafka package with the arguments 1, true
        // and 6. Detail is the only exception: it passes false in place of true.
        $type$PartitionOffset = new BRecordType("PartitionOffset", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$TopicPartition = new BRecordType("TopicPartition", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$KeyStore = new BRecordType("KeyStore", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$TrustStore = new BRecordType("TrustStore", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$Protocols = new BRecordType("Protocols", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$ConsumerConfig = new BRecordType("ConsumerConfig", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$ConsumerRecord = new BRecordType("ConsumerRecord", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        // Consumer and Producer are object types built with the same package and the same flag
        // value, 131073. Their fields, initializer and attached functions are added later in their
        // populate methods.
        $type$Consumer = new BObjectType("Consumer", new BPackage("ballerina", "kafka", ""), 131073);
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "kafka", ""), 1, false, 6);
        // Each error type's reason is a finite type over a set holding a single reason string. The
        // finite type is named $anonType$0 for ConsumerError and $anonType$1 for ProducerError.
        Set consumerErrorReasons = new LinkedHashSet<>();
        consumerErrorReasons.add("{ballerina/kafka}ConsumerError");
        $type$ConsumerError = new BErrorType("ConsumerError", new BPackage("ballerina", "kafka", ""), new BFiniteType("$anonType$0", consumerErrorReasons, 6));
        Set producerErrorReasons = new LinkedHashSet<>();
        producerErrorReasons.add("{ballerina/kafka}ProducerError");
        // ProducerError mirrors ConsumerError with its own reason string. Both error types are
        // later given the same Detail instance as their detail type.
        $type$ProducerError = new BErrorType("ProducerError", new BPackage("ballerina", "kafka", ""), new BFiniteType("$anonType$1", producerErrorReasons, 6));
        $type$ProducerConfig = new BRecordType("ProducerConfig", new BPackage("ballerina", "kafka", ""), 1, true, 6);
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina", "kafka", ""), 131073);
    }

    /**
     * Gives PartitionOffset a partition field typed by the TopicPartition descriptor, plus an int
     * offset. Only the reference to TopicPartition is needed here, so this works even though
     * TopicPartition is populated on the next call in $createTypes.
     */
    public static void $populate$type$PartitionOffset() {
        BRecordType type = (BRecordType) $type$PartitionOffset;
        // The double-brace block is an anonymous LinkedHashMap subclass whose instance initializer
        // runs the puts, so iterating the map yields the fields in put order.
        Map fields = new LinkedHashMap<String, BField>() {{
            // 257 is the flag value given to both fields of PartitionOffset and TopicPartition, to
            // every ConsumerRecord field, and to message in Detail.
            put("partition", new BField($type$TopicPartition, "partition", 257));
            put("offset", new BField(BTypes.typeInt, "offset", 257));
        }};
        // The field map is handed to the type, and restFieldType is set to null. Every record here
        // does the same except Detail.
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * TopicPartition holds a string topic and an int partition, and is referenced by
     * PartitionOffset, by Consumer signatures and by Producer.getTopicPartitions.
     */
    public static void $populate$type$TopicPartition() {
        BRecordType type = (BRecordType) $type$TopicPartition;
        Map fields = new LinkedHashMap<String, BField>() {{
            put("topic", new BField(BTypes.typeString, "topic", 257));
            put("partition", new BField(BTypes.typeInt, "partition", 257));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * SecureSocket nests three record types, KeyStore, TrustStore and Protocols, each of which
     * gets its own fields in a later populate call. The three nested records carry flag value 257,
     * and the five string settings carry 8193.
     */
    public static void $populate$type$SecureSocket() {
        BRecordType type = (BRecordType) $type$SecureSocket;
        Map fields = new LinkedHashMap<String, BField>() {{
            put("keyStore", new BField($type$KeyStore, "keyStore", 257));
            put("trustStore", new BField($type$TrustStore, "trustStore", 257));
            put("protocol", new BField($type$Protocols, "protocol", 257));
            put("sslProvider", new BField(BTypes.typeString, "sslProvider", 8193));
            put("sslKeyPassword", new BField(BTypes.typeString, "sslKeyPassword", 8193));
            put("sslCipherSuites", new BField(BTypes.typeString, "sslCipherSuites", 8193));
            put("sslEndpointIdentificationAlgorithm", new BField(BTypes.typeString, "sslEndpointIdentificationAlgorithm", 8193));
            put("sslSecureRandomImplementation", new BField(BTypes.typeString, "sslSecureRandomImplementation", 8193));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * KeyStore holds four string fields. keyStoreType and keyManagerAlgorithm carry flag value
     * 8193, while location and password carry 1.
     */
    public static void $populate$type$KeyStore() {
        BRecordType type = (BRecordType) $type$KeyStore;
        Map fields = new LinkedHashMap<String, BField>() {{
            put("keyStoreType", new BField(BTypes.typeString, "keyStoreType", 8193));
            put("location", new BField(BTypes.typeString, "location", 1));
            put("password", new BField(BTypes.typeString, "password", 1));
            put("keyManagerAlgorithm", new BField(BTypes.typeString, "keyManagerAlgorithm", 8193));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same layout as KeyStore: trustStoreType and trustManagerAlgorithm carry 8193, and location
     * and password carry 1.
     */
    public static void $populate$type$TrustStore() {
        BRecordType type = (BRecordType) $type$TrustStore;
        Map fields = new LinkedHashMap<String, BField>() {{
            put("trustStoreType", new BField(BTypes.typeString, "trustStoreType", 8193));
            put("location", new BField(BTypes.typeString, "location", 1));
            put("password", new BField(BTypes.typeString, "password", 1));
            put("trustManagerAlgorithm", new BField(BTypes.typeString, "trustManagerAlgorithm", 8193));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Protocols has three plain string fields, none of them unioned with nil, all with flag value
     * 1.
     */
    public static void $populate$type$Protocols() {
        BRecordType type = (BRecordType) $type$Protocols;
        Map fields = new LinkedHashMap<String, BField>() {{
            put("securityProtocol", new BField(BTypes.typeString, "securityProtocol", 1));
            put("sslProtocol", new BField(BTypes.typeString, "sslProtocol", 1));
            put("sslProtocolVersions", new BField(BTypes.typeString, "sslProtocolVersions", 1));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * ConsumerConfig lists the consumer settings: string-or-nil fields, two string-array-or-nil
     * fields, int and boolean settings, and a SecureSocket field. Every field except secureSocket
     * uses flag value 1; secureSocket uses 8193.
     */
    public static void $populate$type$ConsumerConfig() {
        BRecordType type = (BRecordType) $type$ConsumerConfig;
        Map fields = new LinkedHashMap<String, BField>() {{
            // Each string-or-nil field gets its own new BUnionType of string and nil, built with
            // 7, rather than sharing one union instance. The same pattern repeats for every
            // string-or-nil field below and in ProducerConfig.
            put("bootstrapServers", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "bootstrapServers", 1));
            put("groupId", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "groupId", 1));
            put("offsetReset", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "offsetReset", 1));
            put("partitionAssignmentStrategy", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "partitionAssignmentStrategy", 1));
            put("metricsRecordingLevel", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "metricsRecordingLevel", 1));
            put("metricsReporterClasses", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "metricsReporterClasses", 1));
            put("clientId", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "clientId", 1));
            put("interceptorClasses", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "interceptorClasses", 1));
            put("isolationLevel", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "isolationLevel", 1));
            // topics and properties are unions of a string array and nil, so a config value may
            // hold nil for either.
            put("topics", new BField(new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1), BTypes.typeNull }, 7), "topics", 1));
            put("properties", new BField(new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1), BTypes.typeNull }, 7), "properties", 1));
            // The timing, size and count settings are plain ints with no nil member, unlike the
            // string settings above.
            put("sessionTimeoutInMillis", new BField(BTypes.typeInt, "sessionTimeoutInMillis", 1));
            put("heartBeatIntervalInMillis", new BField(BTypes.typeInt, "heartBeatIntervalInMillis", 1));
            put("metadataMaxAgeInMillis", new BField(BTypes.typeInt, "metadataMaxAgeInMillis", 1));
            put("autoCommitIntervalInMillis", new BField(BTypes.typeInt, "autoCommitIntervalInMillis", 1));
            put("maxPartitionFetchBytes", new BField(BTypes.typeInt, "maxPartitionFetchBytes", 1));
            put("sendBuffer", new BField(BTypes.typeInt, "sendBuffer", 1));
            put("receiveBuffer", new BField(BTypes.typeInt, "receiveBuffer", 1));
            put("fetchMinBytes", new BField(BTypes.typeInt, "fetchMinBytes", 1));
            put("fetchMaxBytes", new BField(BTypes.typeInt, "fetchMaxBytes", 1));
            put("fetchMaxWaitTimeInMillis", new BField(BTypes.typeInt, "fetchMaxWaitTimeInMillis", 1));
            put("reconnectBackoffTimeMaxInMillis", new BField(BTypes.typeInt, "reconnectBackoffTimeMaxInMillis", 1));
            put("retryBackoffInMillis", new BField(BTypes.typeInt, "retryBackoffInMillis", 1));
            put("metricsSampleWindowInMillis", new BField(BTypes.typeInt, "metricsSampleWindowInMillis", 1));
            put("metricsNumSamples", new BField(BTypes.typeInt, "metricsNumSamples", 1));
            put("requestTimeoutInMillis", new BField(BTypes.typeInt, "requestTimeoutInMillis", 1));
            put("connectionMaxIdleTimeInMillis", new BField(BTypes.typeInt, "connectionMaxIdleTimeInMillis", 1));
            put("maxPollRecords", new BField(BTypes.typeInt, "maxPollRecords", 1));
            put("maxPollInterval", new BField(BTypes.typeInt, "maxPollInterval", 1));
            put("reconnectBackoffTimeInMillis", new BField(BTypes.typeInt, "reconnectBackoffTimeInMillis", 1));
            put("pollingTimeoutInMillis", new BField(BTypes.typeInt, "pollingTimeoutInMillis", 1));
            put("pollingIntervalInMillis", new BField(BTypes.typeInt, "pollingIntervalInMillis", 1));
            put("concurrentConsumers", new BField(BTypes.typeInt, "concurrentConsumers", 1));
            put("defaultApiTimeoutInMillis", new BField(BTypes.typeInt, "defaultApiTimeoutInMillis", 1));
            // The boolean switches also have no nil member.
            put("autoCommit", new BField(BTypes.typeBoolean, "autoCommit", 1));
            put("checkCRCS", new BField(BTypes.typeBoolean, "checkCRCS", 1));
            put("excludeInternalTopics", new BField(BTypes.typeBoolean, "excludeInternalTopics", 1));
            put("decoupleProcessing", new BField(BTypes.typeBoolean, "decoupleProcessing", 1));
            // References the shared SecureSocket descriptor, the same instance ProducerConfig uses
            // for its own secureSocket field.
            put("secureSocket", new BField($type$SecureSocket, "secureSocket", 8193));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * ConsumerRecord carries key and value as byte arrays, offset, partition and timestamp as
     * ints, and topic as a string, all with flag value 257.
     */
    public static void $populate$type$ConsumerRecord() {
        BRecordType type = (BRecordType) $type$ConsumerRecord;
        Map fields = new LinkedHashMap<String, BField>() {{
            // The same byte-array shape, BArrayType over typeByte with -1, appears again in the
            // parameters of Producer's send.
            put("key", new BField(new BArrayType(BTypes.typeByte, -1), "key", 257));
            put("value", new BField(new BArrayType(BTypes.typeByte, -1), "value", 257));
            put("offset", new BField(BTypes.typeInt, "offset", 257));
            put("partition", new BField(BTypes.typeInt, "partition", 257));
            put("timestamp", new BField(BTypes.typeInt, "timestamp", 257));
            put("topic", new BField(BTypes.typeString, "topic", 257));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Consumer gets a single field, a union of ConsumerConfig and nil, plus an initializer named
     * __init and a list of attached functions. createObjectValue invokes the object by passing the
     * initializer name to call, so renaming one requires renaming the other.
     */
    public static void $populate$type$Consumer() {
        BObjectType type = (BObjectType) $type$Consumer;
        Map fields = new LinkedHashMap<String, BField>() {{
            // consumerConfig is a union with nil, so a Consumer object can hold no config at all.
            put("consumerConfig", new BField(new BUnionType(new BType[] { $type$ConsumerConfig, BTypes.typeNull }, 7), "consumerConfig", 1));
        }};
        type.setFields(fields);
        // __init takes one ConsumerConfig and returns nil. It is set through setInitializer,
        // separately from the attached function list that follows.
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { $type$ConsumerConfig }, BTypes.typeNull), 9));
        // The attached functions fall into groups by signature. __start, __gracefulStop,
        // __immediateStop, __attach and __detach return error or nil. init, register, start and
        // stop return ConsumerError or nil. The rest return either ConsumerError or nil, or a
        // value unioned with ConsumerError: a TopicPartition array, a PartitionOffset array, a
        // single PartitionOffset, a string array, an int, or a ConsumerRecord array.
        // subscribeWithPartitionRebalance also takes two function types, each accepting a Consumer
        // and a TopicPartition array and returning nil.
        type.setAttachedFunctions(new AttachedFunction[] {
        new AttachedFunction("__start", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 9),
        new AttachedFunction("__gracefulStop", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 9),
        new AttachedFunction("__immediateStop", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 9),
        new AttachedFunction("__attach", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeAnyService, new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7) }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 9),
        new AttachedFunction("__detach", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeAnyService }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 9),
        new AttachedFunction("init", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { $type$ConsumerConfig }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 8),
        new AttachedFunction("register", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeAnyService, new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 10),
        new AttachedFunction("start", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 10),
        new AttachedFunction("stop", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 10),
        new AttachedFunction("assign", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("close", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeInt }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("commit", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("commitOffset", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$PartitionOffset, -1), BTypes.typeInt }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("connect", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("getAssignment", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { new BArrayType($type$TopicPartition, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getAvailableTopics", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeInt }, new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getBeginningOffsets", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1), BTypes.typeInt }, new BUnionType(new BType[] { new BArrayType($type$PartitionOffset, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getCommittedOffset", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { $type$TopicPartition, BTypes.typeInt }, new BUnionType(new BType[] { $type$PartitionOffset, $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getEndOffsets", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1), BTypes.typeInt }, new BUnionType(new BType[] { new BArrayType($type$PartitionOffset, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getPausedPartitions", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { new BArrayType($type$TopicPartition, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getPositionOffset", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { $type$TopicPartition, BTypes.typeInt }, new BUnionType(new BType[] { BTypes.typeInt, $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getSubscription", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("getTopicPartitions", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeString, BTypes.typeInt }, new BUnionType(new BType[] { new BArrayType($type$TopicPartition, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("pause", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("poll", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeInt }, new BUnionType(new BType[] { new BArrayType($type$ConsumerRecord, -1), $type$ConsumerError }, 4)), 65547),
        new AttachedFunction("resume", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("seek", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { $type$PartitionOffset }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("seekToBeginning", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("seekToEnd", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType($type$TopicPartition, -1) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("subscribe", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType(BTypes.typeString, -1) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("subscribeToPattern", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { BTypes.typeString }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("subscribeWithPartitionRebalance", (BObjectType) $type$Consumer, new BFunctionType(new BType[] { new BArrayType(BTypes.typeString, -1), new BFunctionType(new BType[] { $type$Consumer, new BArrayType($type$TopicPartition, -1) }, BTypes.typeNull), new BFunctionType(new BType[] { $type$Consumer, new BArrayType($type$TopicPartition, -1) }, BTypes.typeNull) }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("unsubscribe", (BObjectType) $type$Consumer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ConsumerError, BTypes.typeNull }, 5)), 65547),
        });
    }

    /**
     * Detail holds a string message and an error cause. It is the one record whose restFieldType
     * is set rather than null. ConsumerError and ProducerError both use this single instance as
     * their detail type.
     */
    public static void $populate$type$Detail() {
        BRecordType type = (BRecordType) $type$Detail;
        Map fields = new LinkedHashMap<String, BField>() {{
            put("message", new BField(BTypes.typeString, "message", 257));
            put("cause", new BField(BTypes.typeError, "cause", 8193));
        }};
        type.setFields(fields);
        // The rest field type is anydata here, while every other record in this module sets it to
        // null.
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Links ConsumerError to the Detail record as its detail type. In $createTypes this runs after
     * $populate$type$Detail, though the call only stores the reference.
     */
    public static void $populate$type$ConsumerError() {
        BErrorType type = (BErrorType) $type$ConsumerError;
        type.setDetailType($type$Detail);
    }

    /**
     * Makes the same link for ProducerError, sharing the Detail instance with ConsumerError.
     */
    public static void $populate$type$ProducerError() {
        BErrorType type = (BErrorType) $type$ProducerError;
        type.setDetailType($type$Detail);
    }

    /**
     * ProducerConfig follows ConsumerConfig's layout: string-or-nil fields, int and boolean
     * settings, and a SecureSocket field. It adds an acks field limited to three literal strings.
     */
    public static void $populate$type$ProducerConfig() {
        BRecordType type = (BRecordType) $type$ProducerConfig;
        // Three one-element sets hold the acks literals "all", "0" and "1". Each set becomes its
        // own finite type, named $anonType$2, $anonType$3 and $anonType$4.
        Set allAcks = new LinkedHashSet<>();
        allAcks.add("all");
        Set noAcks = new LinkedHashSet<>();
        noAcks.add("0");
        Set singleAcks = new LinkedHashSet<>();
        singleAcks.add("1");
        BType[] acksTypes = new BType[] { new BFiniteType("$anonType$2", allAcks, 6), new BFiniteType("$anonType$3", noAcks, 6), new BFiniteType("$anonType$4", singleAcks, 6) };
        Map fields = new LinkedHashMap<String, BField>() {{
            put("bootstrapServers", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "bootstrapServers", 1));
            // acks is a union of the three finite types, built with 6. Unlike the string settings
            // around it, it has no nil member.
            put("acks", new BField(new BUnionType(acksTypes, 6), "acks", 1));
            put("compressionType", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "compressionType", 1));
            put("clientId", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "clientId", 1));
            put("metricsRecordingLevel", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "metricsRecordingLevel", 1));
            put("metricReporterClasses", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "metricReporterClasses", 1));
            put("partitionerClass", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "partitionerClass", 1));
            put("interceptorClasses", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "interceptorClasses", 1));
            put("transactionalId", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7), "transactionalId", 1));
            put("bufferMemory", new BField(BTypes.typeInt, "bufferMemory", 1));
            put("retryCount", new BField(BTypes.typeInt, "retryCount", 1));
            put("batchSize", new BField(BTypes.typeInt, "batchSize", 1));
            put("linger", new BField(BTypes.typeInt, "linger", 1));
            put("sendBuffer", new BField(BTypes.typeInt, "sendBuffer", 1));
            put("receiveBuffer", new BField(BTypes.typeInt, "receiveBuffer", 1));
            put("maxRequestSize", new BField(BTypes.typeInt, "maxRequestSize", 1));
            put("reconnectBackoffTimeInMillis", new BField(BTypes.typeInt, "reconnectBackoffTimeInMillis", 1));
            put("reconnectBackoffMaxTimeInMillis", new BField(BTypes.typeInt, "reconnectBackoffMaxTimeInMillis", 1));
            put("retryBackoffTimeInMillis", new BField(BTypes.typeInt, "retryBackoffTimeInMillis", 1));
            put("maxBlock", new BField(BTypes.typeInt, "maxBlock", 1));
            put("requestTimeoutInMillis", new BField(BTypes.typeInt, "requestTimeoutInMillis", 1));
            put("metadataMaxAgeInMillis", new BField(BTypes.typeInt, "metadataMaxAgeInMillis", 1));
            put("metricsSampleWindowInMillis", new BField(BTypes.typeInt, "metricsSampleWindowInMillis", 1));
            put("metricsNumSamples", new BField(BTypes.typeInt, "metricsNumSamples", 1));
            put("maxInFlightRequestsPerConnection", new BField(BTypes.typeInt, "maxInFlightRequestsPerConnection", 1));
            put("connectionsMaxIdleTimeInMillis", new BField(BTypes.typeInt, "connectionsMaxIdleTimeInMillis", 1));
            put("transactionTimeoutInMillis", new BField(BTypes.typeInt, "transactionTimeoutInMillis", 1));
            put("enableIdempotence", new BField(BTypes.typeBoolean, "enableIdempotence", 1));
            // Shares the SecureSocket descriptor with ConsumerConfig's secureSocket field, with
            // the same flag value 8193.
            put("secureSocket", new BField($type$SecureSocket, "secureSocket", 8193));
        }};
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Producer has a nil-able ProducerConfig field and a string connectorId, an __init initializer
     * that takes a ProducerConfig, and seven attached functions.
     */
    public static void $populate$type$Producer() {
        BObjectType type = (BObjectType) $type$Producer;
        Map fields = new LinkedHashMap<String, BField>() {{
            // Like Consumer's consumerConfig, producerConfig is a union of its config record and
            // nil.
            put("producerConfig", new BField(new BUnionType(new BType[] { $type$ProducerConfig, BTypes.typeNull }, 7), "producerConfig", 1));
            // connectorId is a plain string with no nil member.
            put("connectorId", new BField(BTypes.typeString, "connectorId", 1));
        }};
        type.setFields(fields);
        // This initializer name must match the "__init" string that createObjectValue passes to
        // call for "Producer".
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Producer, new BFunctionType(new BType[] { $type$ProducerConfig }, BTypes.typeNull), 9));
        // init returns error or nil. Every other function returns ProducerError or nil, except
        // getTopicPartitions, which returns a TopicPartition array or ProducerError.
        // commitConsumer takes a Consumer and commitConsumerOffsets takes a PartitionOffset array
        // and a string. send takes a byte array, a string, a byte array or nil, and two int-or-nil
        // values.
        type.setAttachedFunctions(new AttachedFunction[] {
        new AttachedFunction("init", (BObjectType) $type$Producer, new BFunctionType(new BType[] { $type$ProducerConfig }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 10),
        new AttachedFunction("close", (BObjectType) $type$Producer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ProducerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("commitConsumer", (BObjectType) $type$Producer, new BFunctionType(new BType[] { $type$Consumer }, new BUnionType(new BType[] { $type$ProducerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("commitConsumerOffsets", (BObjectType) $type$Producer, new BFunctionType(new BType[] { new BArrayType($type$PartitionOffset, -1), BTypes.typeString }, new BUnionType(new BType[] { $type$ProducerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("flushRecords", (BObjectType) $type$Producer, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { $type$ProducerError, BTypes.typeNull }, 5)), 65547),
        new AttachedFunction("getTopicPartitions", (BObjectType) $type$Producer, new BFunctionType(new BType[] { BTypes.typeString }, new BUnionType(new BType[] { new BArrayType($type$TopicPartition, -1), $type$ProducerError }, 4)), 65547),
        new AttachedFunction("send", (BObjectType) $type$Producer, new BFunctionType(new BType[] { new BArrayType(BTypes.typeByte, -1), BTypes.typeString, new BUnionType(new BType[] { new BArrayType(BTypes.typeByte, -1), BTypes.typeNull }, 7), new BUnionType(new BType[] { BTypes.typeInt, BTypes.typeNull }, 7), new BUnionType(new BType[] { BTypes.typeInt, BTypes.typeNull }, 7) }, new BUnionType(new BType[] { $type$ProducerError, BTypes.typeNull }, 5)), 65547),
        });
    }

    /**
     * Creates every descriptor first and then populates them one by one. The populate methods only
     * pass other descriptors along as references, so the firm rule is that $createTypeInstances
     * runs before any populate call. Otherwise those references would be null.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$PartitionOffset();
        $populate$type$TopicPartition();
        $populate$type$SecureSocket();
        $populate$type$KeyStore();
        $populate$type$TrustStore();
        $populate$type$Protocols();
        $populate$type$ConsumerConfig();
        $populate$type$ConsumerRecord();
        $populate$type$Consumer();
        $populate$type$Detail();
        $populate$type$ConsumerError();
        $populate$type$ProducerError();
        $populate$type$ProducerConfig();
        $populate$type$Producer();
    }

    /**
     * Builds all types before registering a new ___init as the ValueCreator for the
     * ballerina/kafka package. Any request that reaches createRecordValue or createObjectValue
     * through the registered creator therefore finds the $type$ fields already set.
     */
    public static void $currentModuleInit(Strand strand) {
    	$createTypes();
    	ValueCreator.addValueCreator("ballerina", "kafka", "", new ___init());
    }

    /**
     * Stops every module on a new Scheduler built with 1 and false, starting with this module and
     * ending with lang_annotations, the exact reverse of $moduleInit's order. Each stop is
     * scheduled and run before the next one. The first panic goes to
     * RuntimeUtils.silentlyLogBadSad and the method returns, so the stop methods after it are
     * never called. For example, a panic in the io stop leaves lang_typedesc through
     * lang_annotations unstopped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        // Stop methods return nothing, so each is wrapped as a Consumer<Object[]>; the adapter
        // reads the strand from args[0] of the one-element array.
        FutureValue kafkaStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_kafka__stop_, null), null);
        // Each stop strand gets its own 100-slot frame stack, as the strands in main do.
        kafkaStopFuture.strand.frames = new Object[100];
        kafkaStopFuture.strand.scheduler.start();
        // The panic is checked right after start, as in main, but it is logged through
        // RuntimeUtils.silentlyLogBadSad rather than passed to RuntimeUtils.handleRuntimeErrors.
        if (kafkaStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(kafkaStopFuture.panic);
            return;
        }
        // system is stopped second because it was initialised just before this module in
        // $moduleInit.
        FutureValue systemStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_system__stop_, null), null);
        systemStopFuture.strand.frames = new Object[100];
        systemStopFuture.strand.scheduler.start();
        if (systemStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(systemStopFuture.panic);
            return;
        }
        FutureValue ioStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_io__stop_, null), null);
        ioStopFuture.strand.frames = new Object[100];
        ioStopFuture.strand.scheduler.start();
        if (ioStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(ioStopFuture.panic);
            return;
        }
        FutureValue typedescStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_typedesc__stop_, null), null);
        typedescStopFuture.strand.frames = new Object[100];
        typedescStopFuture.strand.scheduler.start();
        if (typedescStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(typedescStopFuture.panic);
            return;
        }
        FutureValue xmlStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_xml__stop_, null), null);
        xmlStopFuture.strand.frames = new Object[100];
        xmlStopFuture.strand.scheduler.start();
        if (xmlStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(xmlStopFuture.panic);
            return;
        }
        FutureValue valueStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_value__stop_, null), null);
        valueStopFuture.strand.frames = new Object[100];
        valueStopFuture.strand.scheduler.start();
        if (valueStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(valueStopFuture.panic);
            return;
        }
        FutureValue tableStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_table__stop_, null), null);
        tableStopFuture.strand.frames = new Object[100];
        tableStopFuture.strand.scheduler.start();
        if (tableStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(tableStopFuture.panic);
            return;
        }
        FutureValue stringStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_string__stop_, null), null);
        stringStopFuture.strand.frames = new Object[100];
        stringStopFuture.strand.scheduler.start();
        if (stringStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(stringStopFuture.panic);
            return;
        }
        FutureValue streamStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_stream__stop_, null), null);
        streamStopFuture.strand.frames = new Object[100];
        streamStopFuture.strand.scheduler.start();
        if (streamStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(streamStopFuture.panic);
            return;
        }
        FutureValue mapStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_map__stop_, null), null);
        mapStopFuture.strand.frames = new Object[100];
        mapStopFuture.strand.scheduler.start();
        if (mapStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(mapStopFuture.panic);
            return;
        }
        FutureValue intStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_int__stop_, null), null);
        intStopFuture.strand.frames = new Object[100];
        intStopFuture.strand.scheduler.start();
        if (intStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(intStopFuture.panic);
            return;
        }
        FutureValue futureStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_future__stop_, null), null);
        futureStopFuture.strand.frames = new Object[100];
        futureStopFuture.strand.scheduler.start();
        if (futureStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureStopFuture.panic);
            return;
        }
        FutureValue floatStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_float__stop_, null), null);
        floatStopFuture.strand.frames = new Object[100];
        floatStopFuture.strand.scheduler.start();
        if (floatStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(floatStopFuture.panic);
            return;
        }
        FutureValue errorStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_error__stop_, null), null);
        errorStopFuture.strand.frames = new Object[100];
        errorStopFuture.strand.scheduler.start();
        if (errorStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(errorStopFuture.panic);
            return;
        }
        FutureValue decimalStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_decimal__stop_, null), null);
        decimalStopFuture.strand.frames = new Object[100];
        decimalStopFuture.strand.scheduler.start();
        if (decimalStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(decimalStopFuture.panic);
            return;
        }
        FutureValue arrayStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_array__stop_, null), null);
        arrayStopFuture.strand.frames = new Object[100];
        arrayStopFuture.strand.scheduler.start();
        if (arrayStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(arrayStopFuture.panic);
            return;
        }
        FutureValue utilsStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_utils__stop_, null), null);
        utilsStopFuture.strand.frames = new Object[100];
        utilsStopFuture.strand.scheduler.start();
        if (utilsStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(utilsStopFuture.panic);
            return;
        }
        // lang___internal stops third from last, mirroring its third place in $moduleInit.
        FutureValue internalStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang___internal__stop_, null), null);
        internalStopFuture.strand.frames = new Object[100];
        internalStopFuture.strand.scheduler.start();
        if (internalStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(internalStopFuture.panic);
            return;
        }
        FutureValue objectStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_object__stop_, null), null);
        objectStopFuture.strand.frames = new Object[100];
        objectStopFuture.strand.scheduler.start();
        if (objectStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(objectStopFuture.panic);
            return;
        }
        // lang_annotations, the first module initialised, is the last one stopped. When every stop
        // succeeds, the method simply ends here.
        FutureValue annotationsStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        annotationsStopFuture.strand.frames = new Object[100];
        annotationsStopFuture.strand.scheduler.start();
        if (annotationsStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(annotationsStopFuture.panic);
            return;
        }
    }

    /**
     * Runs this module's own initialisation as a resumable state machine. State 0 builds and
     * registers the types, state 1 creates $annotation_data, and the block shared by states 2 to 7
     * runs the annotation pass over every type and returns null. The only yield check follows the
     * call in state 0.
     */
    public static java.lang.Object ballerina_kafka__init_(Strand _strand) {
        // Tells the strand that this method holds no channels by passing an empty ChannelDetails
        // array.
        _strand.updateChannelDetails(new ChannelDetails[] {
        });
        // The cancel check comes before the frame is popped, so a cancelled strand throws the
        // cancelled-future error without taking its saved frame off the stack.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int s = 0;
        // A positive resumeIndex means an earlier yield saved frames. The pre-decrement pops the
        // top frame, which belongs to this method because a caller pushes its frame after its
        // callee does. The saved state tells the switch where to continue.
        if (_strand.resumeIndex > 0) {
            ballerina_kafka__init_Frame ballerina_kafka__init_Frame = (ballerina_kafka__init_Frame) _strand.frames[--_strand.resumeIndex];
            java.lang.Object _result = ballerina_kafka__init_Frame._0;
            s = ballerina_kafka__init_Frame.state;
        }
        // _result starts as null on every entry, whether the call is fresh or resumed.
        java.lang.Object _result = null;
        // A yielded call leaves the switch so the current state is saved in a frame for resumption.
        label0:
        while (true) {
            // s is 0 on a fresh call or the restored state when resuming. The case labels fall
            // through, so entering at 0 runs state 0, state 1 and the annotation block in one
            // pass.
            switch (s) {
                case 0:
                    s = 0;
                    // If the strand yields during this call, s stays 0 and the loop exits to save
                    // a frame, so resumption calls $currentModuleInit again.
                    $currentModuleInit(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                case 1:
                    // A fresh map over a map type of any replaces any earlier annotation data, and
                    // state 1 then falls through into the annotation block.
                    $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                    _result = null;
                // States 2 to 7 share one block, so entering at any of them runs the whole
                // annotation pass.
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // One processAnnotations call is made per type, in the order of
                    // $createTypeInstances, with the acks union placed between ProducerConfig and
                    // Producer.
                    AnnotationUtils.processAnnotations($annotation_data, $type$PartitionOffset);
                    AnnotationUtils.processAnnotations($annotation_data, $type$TopicPartition);
                    AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
                    AnnotationUtils.processAnnotations($annotation_data, $type$KeyStore);
                    AnnotationUtils.processAnnotations($annotation_data, $type$TrustStore);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Protocols);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerConfig);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerRecord);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Consumer);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerError);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ProducerError);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ProducerConfig);
                    // The acks union is built again from fresh sets and finite types, with the
                    // same names and literals as ProducerConfig's acks field, instead of reusing
                    // that field's type object.
                    Set allAcks = new LinkedHashSet<>();
                    allAcks.add("all");
                    Set noAcks = new LinkedHashSet<>();
                    noAcks.add("0");
                    Set singleAcks = new LinkedHashSet<>();
                    singleAcks.add("1");
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[] { new BFiniteType("$anonType$2", allAcks, 6), new BFiniteType("$anonType$3", noAcks, 6), new BFiniteType("$anonType$4", singleAcks, 6) }, 6));
                    AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
                    // Every path that does not yield ends here, and _result is still null at this
                    // point.
                    return _result;
                // Any state outside 0 to 7 leaves the loop, is saved back in a new frame
                // unchanged, and null is returned.
                default:
                    break label0;
            }
        }
        // Records _result and s at frames[resumeIndex] and then increments resumeIndex, the mirror
        // of the pop above.
        ballerina_kafka__init_Frame ballerina_kafka__init_Frame = new ballerina_kafka__init_Frame();
        ballerina_kafka__init_Frame._0 = _result;
        ballerina_kafka__init_Frame.state = s;
        _strand.frames[_strand.resumeIndex++] = ballerina_kafka__init_Frame;
        return _result;
    }

    /**
     * This module's start step. State 0 sets the result to null and falls into states 1 to 5,
     * which return it, so a call starting at 0 ends with null without yielding. The frame code
     * after the loop runs only for a restored state outside 0 to 5.
     */
    public static java.lang.Object ballerina_kafka__start_(Strand _strand) {
        _strand.updateChannelDetails(new ChannelDetails[] {
        });
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int s = 0;
        if (_strand.resumeIndex > 0) {
            ballerina_kafka__start_Frame ballerina_kafka__start_Frame = (ballerina_kafka__start_Frame) _strand.frames[--_strand.resumeIndex];
            java.lang.Object _result = ballerina_kafka__start_Frame._0;
            s = ballerina_kafka__start_Frame.state;
        }
        java.lang.Object _result = null;
        label0:
        while (true) {
            switch (s) {
                case 0:
                    _result = null;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    return _result;
                default:
                    break label0;
            }
        }
        ballerina_kafka__start_Frame ballerina_kafka__start_Frame = new ballerina_kafka__start_Frame();
        ballerina_kafka__start_Frame._0 = _result;
        ballerina_kafka__start_Frame.state = s;
        _strand.frames[_strand.resumeIndex++] = ballerina_kafka__start_Frame;
        return _result;
    }

    /**
     * This module's stop step does no work. State 0 declares a null local and falls into the
     * return shared by states 1 to 5. As in the start step, a restored state outside 0 to 5 is
     * pushed back in a new frame.
     */
    public static void ballerina_kafka__stop_(Strand _strand) {
        _strand.updateChannelDetails(new ChannelDetails[] {
        });
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int s = 0;
        if (_strand.resumeIndex > 0) {
            ballerina_kafka__stop_Frame ballerina_kafka__stop_Frame = (ballerina_kafka__stop_Frame) _strand.frames[--_strand.resumeIndex];
            java.lang.Object _result = ballerina_kafka__stop_Frame._0;
            s = ballerina_kafka__stop_Frame.state;
        }
        java.lang.Object _result = null;
        label0:
        while (true) {
            switch (s) {
                case 0:
                    java.lang.Object value = null;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    return;
                default:
                    break label0;
            }
        }
        ballerina_kafka__stop_Frame ballerina_kafka__stop_Frame = new ballerina_kafka__stop_Frame();
        ballerina_kafka__stop_Frame._0 = _result;
        ballerina_kafka__stop_Frame.state = s;
        _strand.frames[_strand.resumeIndex++] = ballerina_kafka__stop_Frame;
        return;
    }

    /**
     * Initialises lang_annotations, lang_object, lang___internal, utils, lang_array, lang_decimal,
     * lang_error, lang_float, lang_future, lang_int, lang_map, lang_stream, lang_string,
     * lang_table, lang_value, lang_xml, lang_typedesc, io and system, then this module. After
     * state 0, states advance in steps of four from 1. Each odd state calls a module, and the even
     * state after it checks the result.
     */
    public static java.lang.Object $moduleInit(Strand _strand) {
        _strand.updateChannelDetails(new ChannelDetails[] {
        });
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // isError is saved in the frame as _0, so the check that follows a call still has the
        // right value after a resumption.
        boolean isError = false;
        // s holds the step to continue from: 0 on a fresh call, or the state saved when a module's
        // init yielded.
        int s = 0;
        // Pops this method's frame, which was pushed last when it yielded, and restores isError
        // and s from it. The callee that yielded still has its own frame below, and it pops that
        // frame when the switch calls it again.
        if (_strand.resumeIndex > 0) {
            $moduleInitFrame $moduleInitFrame = ($moduleInitFrame) _strand.frames[--_strand.resumeIndex];
            java.lang.Object _ret = $moduleInitFrame._ret;
            isError = $moduleInitFrame._0;
            s = $moduleInitFrame.state;
        }
        java.lang.Object _result = null;
        // Initialises the imported modules in order; a yielded call saves the state, an error result is returned.
        label0:
        while (true) {
            // Before each call, s is set to that call's own odd state. A yield therefore always
            // saves the state of the call in progress, and resumption calls the same module again
            // so it can pick up its own frame.
            switch (s) {
                case 0:
                    s = 0;
                    // The lang_annotations init result is neither stored nor checked for an error;
                    // only a yield stops the flow here before lang_object runs.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                case 1:
                    s = 1;
                    _result = ballerina.lang_object.___init.ballerina_lang_object__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    // isError tests the result against the error type with
                    // TypeChecker.checkIsType, and the next case returns that error, skipping
                    // every later module. For example, an error from lang_int at state 33 sets
                    // isError, case 34 returns it, and lang_map through kafka are never
                    // initialised.
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 2:
                    if (isError) {
                        return _result;
                    }
                case 5:
                    s = 5;
                    _result = ballerina.lang___internal.___init.ballerina_lang___internal__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 6:
                    if (isError) {
                        return _result;
                    }
                case 9:
                    s = 9;
                    _result = ballerina.utils.___init.ballerina_utils__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 10:
                    if (isError) {
                        return _result;
                    }
                case 13:
                    s = 13;
                    _result = ballerina.lang_array.___init.ballerina_lang_array__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 14:
                    if (isError) {
                        return _result;
                    }
                case 17:
                    s = 17;
                    _result = ballerina.lang_decimal.___init.ballerina_lang_decimal__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 18:
                    if (isError) {
                        return _result;
                    }
                case 21:
                    s = 21;
                    _result = ballerina.lang_error.___init.ballerina_lang_error__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 22:
                    if (isError) {
                        return _result;
                    }
                case 25:
                    s = 25;
                    _result = ballerina.lang_float.___init.ballerina_lang_float__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 26:
                    if (isError) {
                        return _result;
                    }
                case 29:
                    s = 29;
                    _result = ballerina.lang_future.___init.ballerina_lang_future__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 30:
                    if (isError) {
                        return _result;
                    }
                case 33:
                    s = 33;
                    _result = ballerina.lang_int.___init.ballerina_lang_int__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 34:
                    if (isError) {
                        return _result;
                    }
                case 37:
                    s = 37;
                    _result = ballerina.lang_map.___init.ballerina_lang_map__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 38:
                    if (isError) {
                        return _result;
                    }
                case 41:
                    s = 41;
                    _result = ballerina.lang_stream.___init.ballerina_lang_stream__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 42:
                    if (isError) {
                        return _result;
                    }
                case 45:
                    s = 45;
                    _result = ballerina.lang_string.___init.ballerina_lang_string__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 46:
                    if (isError) {
                        return _result;
                    }
                case 49:
                    s = 49;
                    _result = ballerina.lang_table.___init.ballerina_lang_table__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 50:
                    if (isError) {
                        return _result;
                    }
                case 53:
                    s = 53;
                    _result = ballerina.lang_value.___init.ballerina_lang_value__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 54:
                    if (isError) {
                        return _result;
                    }
                case 57:
                    s = 57;
                    _result = ballerina.lang_xml.___init.ballerina_lang_xml__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 58:
                    if (isError) {
                        return _result;
                    }
                case 61:
                    s = 61;
                    _result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 62:
                    if (isError) {
                        return _result;
                    }
                case 65:
                    s = 65;
                    _result = ballerina.io.___init.ballerina_io__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 66:
                    if (isError) {
                        return _result;
                    }
                case 69:
                    s = 69;
                    _result = ballerina.system.___init.ballerina_system__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 70:
                    if (isError) {
                        return _result;
                    }
                // This module's own init runs last, once every import has been initialised without
                // returning an error.
                case 73:
                    s = 73;
                    _result = ballerina_kafka__init_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                // State 74 and the numbers that s is never assigned in this method, such as 3, 4,
                // 7 and 8, all lead to this return. An error from the kafka init is returned the
                // same way, since _result is returned whether isError is set or not.
                case 74:
                case 3: case 4: case 7: case 8: case 11: case 12: case 15: case 16: case 19: case 20:
                case 23: case 24: case 27: case 28: case 31: case 32: case 35: case 36: case 39: case 40:
                case 43: case 44: case 47: case 48: case 51: case 52: case 55: case 56: case 59: case 60:
                case 63: case 64: case 67: case 68: case 71: case 72: case 75: case 76: case 77:
                    return _result;
                // Any state outside 0 to 77 leaves the loop and is saved again in a new frame.
                default:
                    break label0;
            }
        }
        // The frame keeps _result, isError and s. A resumed call reads back isError and s.
        $moduleInitFrame $moduleInitFrame2 = new $moduleInitFrame();
        $moduleInitFrame2._ret = _result;
        $moduleInitFrame2._0 = isError;
        $moduleInitFrame2.state = s;
        _strand.frames[_strand.resumeIndex++] = $moduleInitFrame2;
        return _result;
    }

    /**
     * Runs the start step of each imported module and then this one, in the same order and with
     * the same state numbering as $moduleInit. An error result stops the walk and becomes the
     * value main receives as startFuture.result.
     */
    public static java.lang.Object $moduleStart(Strand _strand) {
        _strand.updateChannelDetails(new ChannelDetails[] {
        });
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // isError is saved in the frame as _0, so the check after a resumed call sees the
        // value computed before the yield.
        boolean isError = false;
        int s = 0;
        if (_strand.resumeIndex > 0) {
            $moduleStartFrame $moduleStartFrame = ($moduleStartFrame) _strand.frames[--_strand.resumeIndex];
            java.lang.Object _ret = $moduleStartFrame._ret;
            isError = $moduleStartFrame._0;
            s = $moduleStartFrame.state;
        }
        java.lang.Object _result = null;
        // Starts the imported modules in order; a yielded call saves the state, an error result is returned.
        label0:
        while (true) {
            // Entering at a restored odd state calls that module's start again, so it can resume
            // from its own frame.
            switch (s) {
                case 0:
                    s = 0;
                    // As in $moduleInit, the lang_annotations start result is neither kept nor
                    // checked for an error.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                case 1:
                    s = 1;
                    _result = ballerina.lang_object.___init.ballerina_lang_object__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    // Example: if lang_object's start returns an error, isError becomes true, case
                    // 2 returns the error, and lang___internal and every later module never start.
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 2:
                    if (isError) {
                        return _result;
                    }
                case 5:
                    s = 5;
                    _result = ballerina.lang___internal.___init.ballerina_lang___internal__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 6:
                    if (isError) {
                        return _result;
                    }
                case 9:
                    s = 9;
                    _result = ballerina.utils.___init.ballerina_utils__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 10:
                    if (isError) {
                        return _result;
                    }
                case 13:
                    s = 13;
                    _result = ballerina.lang_array.___init.ballerina_lang_array__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 14:
                    if (isError) {
                        return _result;
                    }
                case 17:
                    s = 17;
                    _result = ballerina.lang_decimal.___init.ballerina_lang_decimal__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 18:
                    if (isError) {
                        return _result;
                    }
                case 21:
                    s = 21;
                    _result = ballerina.lang_error.___init.ballerina_lang_error__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 22:
                    if (isError) {
                        return _result;
                    }
                case 25:
                    s = 25;
                    _result = ballerina.lang_float.___init.ballerina_lang_float__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 26:
                    if (isError) {
                        return _result;
                    }
                case 29:
                    s = 29;
                    _result = ballerina.lang_future.___init.ballerina_lang_future__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 30:
                    if (isError) {
                        return _result;
                    }
                case 33:
                    s = 33;
                    _result = ballerina.lang_int.___init.ballerina_lang_int__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 34:
                    if (isError) {
                        return _result;
                    }
                case 37:
                    s = 37;
                    _result = ballerina.lang_map.___init.ballerina_lang_map__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 38:
                    if (isError) {
                        return _result;
                    }
                case 41:
                    s = 41;
                    _result = ballerina.lang_stream.___init.ballerina_lang_stream__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 42:
                    if (isError) {
                        return _result;
                    }
                case 45:
                    s = 45;
                    _result = ballerina.lang_string.___init.ballerina_lang_string__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 46:
                    if (isError) {
                        return _result;
                    }
                case 49:
                    s = 49;
                    _result = ballerina.lang_table.___init.ballerina_lang_table__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 50:
                    if (isError) {
                        return _result;
                    }
                case 53:
                    s = 53;
                    _result = ballerina.lang_value.___init.ballerina_lang_value__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 54:
                    if (isError) {
                        return _result;
                    }
                case 57:
                    s = 57;
                    _result = ballerina.lang_xml.___init.ballerina_lang_xml__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 58:
                    if (isError) {
                        return _result;
                    }
                case 61:
                    s = 61;
                    _result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 62:
                    if (isError) {
                        return _result;
                    }
                case 65:
                    s = 65;
                    _result = ballerina.io.___init.ballerina_io__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 66:
                    if (isError) {
                        return _result;
                    }
                case 69:
                    s = 69;
                    _result = ballerina.system.___init.ballerina_system__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 70:
                    if (isError) {
                        return _result;
                    }
                // ballerina_kafka__start_ returns null when entered at state 0, so when every
                // import starts without error this phase returns null.
                case 73:
                    s = 73;
                    _result = ballerina_kafka__start_(_strand);
                    if (_strand.isYielded()) {
                        break label0;
                    }
                    // The isError value computed here has no branch after it; case 74 returns
                    // _result whether or not it is an error.
                    isError = TypeChecker.checkIsType(_result, BTypes.typeError);
                case 74:
                case 3: case 4: case 7: case 8: case 11: case 12: case 15: case 16: case 19: case 20:
                case 23: case 24: case 27: case 28: case 31: case 32: case 35: case 36: case 39: case 40:
                case 43: case 44: case 47: case 48: case 51: case 52: case 55: case 56: case 59: case 60:
                case 63: case 64: case 67: case 68: case 71: case 72: case 75: case 76: case 77:
                    return _result;
                // A restored state outside 0 to 77 leaves the loop and is saved again unchanged.
                default:
                    break label0;
            }
        }
        // The frame keeps _result, isError and s, so the next call resumes at the saved state.
        $moduleStartFrame $moduleStartFrame2 = new $moduleStartFrame();
        $moduleStartFrame2._ret = _result;
        $moduleStartFrame2._0 = isError;
        $moduleStartFrame2.state = s;
        _strand.frames[_strand.resumeIndex++] = $moduleStartFrame2;
        return _result;
    }

}
