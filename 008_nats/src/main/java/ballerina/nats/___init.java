/*
 * Defines the nats module's runtime type descriptors and runs its init, start and stop on the
 * Ballerina JVM scheduler. main runs $moduleInit and then $moduleStart on one Scheduler. Each of
 * those calls the imported modules' functions in a fixed order, returns the first error result it
 * checks, and ends with this module's own function. This module's init creates the types in two
 * passes, registers an ___init instance as the package's ValueCreator, then fills the shared
 * $annotation_data map and processes annotations for each type. The lifecycle methods are
 * resumable: a yielding call pushes a frame onto strand.frames, and the next call pops it to
 * continue at the saved state.
 */
package ballerina.nats;

import ballerina.nats.basic.producer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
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
import org.belmezo.jvm.types.BTupleType;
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
 * Module init functions of ballerina/nats.
 */
public class ___init extends ValueCreator {

    /**
     * Type descriptors shared by the whole module. They stay null until $createTypeInstances
     * assigns them, and they have no fields or methods until the matching $populate$type$ call
     * runs. createRecordValue, createObjectValue, the populate methods and the annotation pass all
     * read these statics, so calling any of them before $createTypes passes null types into the
     * runtime.
     */
    public static BType $type$SubscriptionConfigData;
    public static BType $type$PendingLimits;
    public static BType $type$Message;
    public static BType $type$Producer;
    public static BType $type$Listener;
    /**
     * Record with no declared fields whose rest field type is anydata. It is one member of the
     * payload union accepted by Producer.publish, Producer.request and StreamingProducer.publish.
     */
    public static BType $type$$anonType$0;
    /**
     * Built the same way as $anonType$0, with no fields and anydata rest fields. createRecordValue
     * can create it by name and the annotation pass processes it, but no other descriptor here
     * lists it as a member.
     */
    public static BType $type$$anonType$1;
    public static BType $type$ConnectionConfig;
    public static BType $type$SecureSocket;
    public static BType $type$Connection;
    /**
     * Detail record for the module's error type. $populate$type$Error links it as that error's
     * detail type, so its instance must exist before that call.
     */
    public static BType $type$Detail;
    /**
     * Error type whose reason comes from a finite type built over a one-element set holding
     * "{ballerina/nats}Error". It is the error side of return unions such as Producer.publish,
     * StreamingMessage.ack and Connection.close.
     */
    public static BType $type$Error;
    public static BType $type$StreamingSubscriptionConfigData;
    public static BType $type$StreamingConfig;
    public static BType $type$StreamingListener;
    public static BType $type$StreamingMessage;
    public static BType $type$StreamingProducer;
    /**
     * Module-level values, each paired with a final BLock named after it. The locks are created
     * once when the class loads and are shared by every strand in the process, while the values
     * themselves start as null here.
     */
    public static Object NATS_ERROR;
    public static final BLock $lockNATS_ERROR = new BLock();
    public static Object NEW_ONLY;
    public static final BLock $lockNEW_ONLY = new BLock();
    public static Object LAST_RECEIVED;
    public static final BLock $lockLAST_RECEIVED = new BLock();
    public static Object FIRST;
    public static final BLock $lockFIRST = new BLock();
    public static Object TIME_DELTA_START;
    public static final BLock $lockTIME_DELTA_START = new BLock();
    public static Object SEQUENCE_NUMBER;
    public static final BLock $lockSEQUENCE_NUMBER = new BLock();
    /**
     * Map from keys such as "Producer.publish" to the maps returned by the annotation functions.
     * ballerina_nats__init_ creates it fresh in state 1, so a repeated module init replaces the
     * earlier map. Every AnnotationUtils.processAnnotations call in that method receives this same
     * map.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * Creates a record value from its unqualified type name for runtime lookups that reach this
     * ValueCreator. Each case builds the value class with its matching type descriptor, then runs
     * that class's static $init over the new value on a new Strand before returning it. For
     * example, "PendingLimits" yields a $value$PendingLimits typed by $type$PendingLimits. Only
     * the nine record names listed are accepted; object names such as "Message" are handled by
     * createObjectValue.
     */
    @Override
    public MapValue createRecordValue(String name) {
        // The match is exact and case-sensitive, because a switch on a String compares with
        // equals. A name with a package prefix or different letter case falls through to the
        // exception.
        switch (name) {
            case "$anonType$0":
                $value$_anonType_0 $_anonType_0 = new $value$_anonType_0($type$$anonType$0);
                $value$_anonType_0.$init(new Strand(null), $_anonType_0);
                return $_anonType_0;
            case "$anonType$1":
                $value$_anonType_1 $_anonType_1 = new $value$_anonType_1($type$$anonType$1);
                $value$_anonType_1.$init(new Strand(null), $_anonType_1);
                return $_anonType_1;
            case "StreamingSubscriptionConfigData":
                $value$StreamingSubscriptionConfigData streamingSubscriptionConfigData = new $value$StreamingSubscriptionConfigData($type$StreamingSubscriptionConfigData);
                $value$StreamingSubscriptionConfigData.$init(new Strand(null), streamingSubscriptionConfigData);
                return streamingSubscriptionConfigData;
            case "ConnectionConfig":
                $value$ConnectionConfig connectionConfig = new $value$ConnectionConfig($type$ConnectionConfig);
                $value$ConnectionConfig.$init(new Strand(null), connectionConfig);
                return connectionConfig;
            case "SecureSocket":
                $value$SecureSocket secureSocket = new $value$SecureSocket($type$SecureSocket);
                $value$SecureSocket.$init(new Strand(null), secureSocket);
                return secureSocket;
            case "PendingLimits":
                $value$PendingLimits pendingLimits = new $value$PendingLimits($type$PendingLimits);
                $value$PendingLimits.$init(new Strand(null), pendingLimits);
                return pendingLimits;
            case "SubscriptionConfigData":
                $value$SubscriptionConfigData subscriptionConfigData = new $value$SubscriptionConfigData($type$SubscriptionConfigData);
                $value$SubscriptionConfigData.$init(new Strand(null), subscriptionConfigData);
                return subscriptionConfigData;
            case "StreamingConfig":
                $value$StreamingConfig streamingConfig = new $value$StreamingConfig($type$StreamingConfig);
                $value$StreamingConfig.$init(new Strand(null), streamingConfig);
                return streamingConfig;
            case "Detail":
                $value$Detail detail = new $value$Detail($type$Detail);
                $value$Detail.$init(new Strand(null), detail);
                return detail;
        }
        // Reached for every name not listed above, including the error type name "Error" and the
        // object names. The runtime exception carries the requested name in its message.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    
    /**
     * Creates an object value by name and runs its __init on a new Strand built from the caller's
     * scheduler, parent strand and properties, passing values as the initializer arguments. If
     * __init returns an ErrorValue, that value is thrown. The caller therefore gets either an
     * object whose __init returned normally or an exception, never an object whose initializer
     * failed. Seven object names are handled; any other name throws BLangRuntimeException.
     */
    @Override
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand parent, Map properties, Object[] values) {
        // The per-case locals are declared ahead of the switch so each case can assign its own
        // without redeclaring. strand is reassigned in every case before use.
        Strand strand;
        $value$Message message;
        $value$StreamingProducer streamingProducer;
        $value$Producer producer;
        $value$StreamingMessage streamingMessage;
        $value$StreamingListener streamingListener;
        $value$Connection connection;
        $value$Listener listener;
        switch (name) {
            case "Message":
                message = new $value$Message((BObjectType) $type$Message);
                strand = new Strand(scheduler, parent, properties);
                // result is declared inside this first case, but its scope is the whole switch
                // block. That is why later cases assign it without a declaration; each case writes
                // it before reading it, which satisfies Java's definite-assignment rule.
                Object result = message.call(strand, "__init", values);
                // An initializer that returns an error becomes a Java throw here. The new object
                // is dropped and the ErrorValue propagates to whoever requested the object.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return message;
            case "StreamingProducer":
                streamingProducer = new $value$StreamingProducer((BObjectType) $type$StreamingProducer);
                // Each object gets its own Strand, so __init runs with the properties and parent
                // link given by the caller rather than sharing a strand with another construction.
                strand = new Strand(scheduler, parent, properties);
                result = streamingProducer.call(strand, "__init", values);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return streamingProducer;
            case "Producer":
                producer = new $value$Producer((BObjectType) $type$Producer);
                strand = new Strand(scheduler, parent, properties);
                result = producer.call(strand, "__init", values);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return producer;
            case "StreamingMessage":
                streamingMessage = new $value$StreamingMessage((BObjectType) $type$StreamingMessage);
                strand = new Strand(scheduler, parent, properties);
                result = streamingMessage.call(strand, "__init", values);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return streamingMessage;
            case "StreamingListener":
                streamingListener = new $value$StreamingListener((BObjectType) $type$StreamingListener);
                strand = new Strand(scheduler, parent, properties);
                result = streamingListener.call(strand, "__init", values);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return streamingListener;
            case "Connection":
                connection = new $value$Connection((BObjectType) $type$Connection);
                strand = new Strand(scheduler, parent, properties);
                result = connection.call(strand, "__init", values);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return connection;
            case "Listener":
                listener = new $value$Listener((BObjectType) $type$Listener);
                strand = new Strand(scheduler, parent, properties);
                result = listener.call(strand, "__init", values);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return listener;
        }
        // Reached when the name is not one of the seven object types, for example a record name
        // such as "ConnectionConfig", which only createRecordValue builds.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    
    /**
     * Program entry: reads configuration from args, starts listeners and registers a shutdown
     * hook. It then runs the init phase and the start phase one after the other on the same
     * Scheduler. A panic in either phase goes to RuntimeUtils.handleRuntimeErrors and main returns
     * at once, so an init panic skips the start phase and stopListeners is not reached. Without a
     * panic, the phase's return value goes to handleRuntimeReturnValues before main moves on.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before any module code is scheduled, so it is in place while
        // either phase runs.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // $lambda$$moduleInit$ casts args[0] to Strand, so the one-slot argument array is where
        // the strand must arrive for the call to work.
        FutureValue future = scheduler.scheduleFunction(new Object[1],
                new FPValue((Function<Object[], Object>) ___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Frame stack for suspension. Each yielding function stores its frame at
        // frames[resumeIndex++] and takes it back with frames[--resumeIndex] on resume, so these
        // 100 slots bound how many frames can be saved at once on this strand; a deeper chain
        // would index past the array.
        future.strand.frames = new Object[100];
        // The checks that follow read the future's panic and result as soon as start() returns,
        // treating the phase as finished at that point.
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        // The value handed over is null when every init succeeded, or the first error result
        // returned by a checked import's init or by this module's init.
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // The start phase reuses the same scheduler but gets a new future and a new 100-slot frame
        // array, so no frames left from the init phase carry over.
        future = scheduler.scheduleFunction(new Object[1],
                new FPValue((Function<Object[], Object>) ___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Reached only when neither phase panicked.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters with the Function<Object[], Object> shape that FPValue wraps. The scheduler passes
     * an argument array, and these take the Strand from slot 0 and call the lifecycle method.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Consumer-shaped adapters used by $moduleStop. Unlike the init and start adapters they return
     * nothing, matching the void stop functions. This one stops the nats module itself and is the
     * first stop scheduled.
     */
    public static void $lambda$ballerina_nats__stop_(Object[] args) {
        ballerina_nats__stop_((Strand) args[0]);
    }

    /**
     * Each remaining adapter forwards the strand from slot 0 to the stop function of one imported
     * module's ___init class.
     */
    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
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

    public static void $lambda$ballerina_lang_object__stop_(Object[] args) {
        ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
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

    public static void $lambda$ballerina_log__stop_(Object[] args) {
        ballerina.log.___init.ballerina_log__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_time__stop_(Object[] args) {
        ballerina.time.___init.ballerina_time__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_crypto__stop_(Object[] args) {
        ballerina.crypto.___init.ballerina_crypto__stop_((Strand) args[0]);
    }

    /**
     * First type pass: allocates a descriptor for every record, object and the error type, with
     * its name and package ballerina/nats but no fields or methods yet. Separating allocation from
     * population lets later passes refer to any type through its static field. For example,
     * Producer's conn field uses $type$Connection even though Connection is populated after
     * Producer.
     */
    public static void $createTypeInstances() {
        $type$SubscriptionConfigData = new BRecordType("SubscriptionConfigData", new BPackage("ballerina", "nats", ""),
                1, true, 6);
        $type$PendingLimits = new BRecordType("PendingLimits", new BPackage("ballerina", "nats", ""), 1, true, 6);
        $type$Message = new BObjectType("Message", new BPackage("ballerina", "nats", ""), 1);
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina", "nats", ""), 131073);
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "nats", ""), 1);
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "nats", ""), 2049, false, 6);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "nats", ""), 2049, false, 6);
        $type$ConnectionConfig = new BRecordType("ConnectionConfig", new BPackage("ballerina", "nats", ""), 1, true, 6);
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "nats", ""), 1, true, 6);
        $type$Connection = new BObjectType("Connection", new BPackage("ballerina", "nats", ""), 1);
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "nats", ""), 0, false, 6);
        // The reason set passed to the finite type holds exactly one string,
        // "{ballerina/nats}Error", and that finite type becomes the Error type's reason type.
        BPackage errorPackage = new BPackage("ballerina", "nats", "");
        Set errorReasons = new LinkedHashSet<>();
        errorReasons.add("{ballerina/nats}Error");
        $type$Error = new BErrorType("Error", errorPackage, new BFiniteType("$anonType$2", errorReasons, 6));
        $type$StreamingSubscriptionConfigData = new BRecordType("StreamingSubscriptionConfigData",
                new BPackage("ballerina", "nats", ""), 1, true, 6);
        $type$StreamingConfig = new BRecordType("StreamingConfig", new BPackage("ballerina", "nats", ""), 1, true, 6);
        $type$StreamingListener = new BObjectType("StreamingListener", new BPackage("ballerina", "nats", ""), 1);
        $type$StreamingMessage = new BObjectType("StreamingMessage", new BPackage("ballerina", "nats", ""), 131073);
        $type$StreamingProducer = new BObjectType("StreamingProducer", new BPackage("ballerina", "nats", ""), 131073);
    }

    /**
     * Fills SubscriptionConfigData with subject, queueName and pendingLimits. The LinkedHashMap
     * keeps insertion order, so the fields are listed in that order. pendingLimits points at the
     * $type$PendingLimits instance, which already exists because $createTypeInstances ran first.
     * restFieldType is null here, unlike $anonType$0, $anonType$1 and Detail, which take anydata.
     */
    public static void $populate$type$SubscriptionConfigData() {
        BRecordType type = (BRecordType) $type$SubscriptionConfigData;
        Map fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 8193));
        fields.put("pendingLimits", new BField($type$PendingLimits, "pendingLimits", 8193));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * PendingLimits holds two int fields, maxMessages and maxBytes, created with the same flag
     * value as subject in SubscriptionConfigData.
     */
    public static void $populate$type$PendingLimits() {
        BRecordType type = (BRecordType) $type$PendingLimits;
        Map fields = new LinkedHashMap<>();
        fields.put("maxMessages", new BField(BTypes.typeInt, "maxMessages", 257));
        fields.put("maxBytes", new BField(BTypes.typeInt, "maxBytes", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Message gets three fields: content as a byte array, replyTo as string or nil, and subject as
     * string. Its __init takes parameters of types string, byte[] and string|(). The attached
     * getData, getReplyTo and getSubject take no arguments and return the same types as content,
     * replyTo and subject.
     */
    public static void $populate$type$Message() {
        BObjectType type = (BObjectType) $type$Message;
        Map fields = new LinkedHashMap<>();
        fields.put("content", new BField(new BArrayType(BTypes.typeByte, -1), "content", 0));
        fields.put("replyTo", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7),
                "replyTo", 0));
        fields.put("subject", new BField(BTypes.typeString, "subject", 0));
        type.setFields(fields);
        BType[] initParams = new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1),
                new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)};
        // The initializer is set separately from the attached-function array, so __init is not one
        // of the three entries below.
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(initParams, BTypes.typeNull), 8));
        AttachedFunction[] functions = new AttachedFunction[3];
        functions[0] = new AttachedFunction("getData", type,
                new BFunctionType(new BType[0], new BArrayType(BTypes.typeByte, -1)), 9);
        functions[1] = new AttachedFunction("getReplyTo", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)), 9);
        functions[2] = new AttachedFunction("getSubject", type,
                new BFunctionType(new BType[0], BTypes.typeString), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * Producer holds a single conn field typed Connection|() and is initialized with a Connection.
     * Among its seven attached functions, publish/externPublish and request/externRequest come in
     * pairs: the publish pair returns Error|() and the request pair returns Message|Error. close
     * returns Error|(), while init and closeConnection return nil.
     */
    public static void $populate$type$Producer() {
        BObjectType type = (BObjectType) $type$Producer;
        Map fields = new LinkedHashMap<>();
        fields.put("conn", new BField(new BUnionType(new BType[]{$type$Connection, BTypes.typeNull}, 1), "conn",
                1024));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type,
                new BFunctionType(new BType[]{$type$Connection}, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[7];
        functions[0] = new AttachedFunction("init", type,
                new BFunctionType(new BType[]{$type$Connection}, BTypes.typeNull), 1034);
        // publish accepts a subject string and a payload from a nine-member union: byte[],
        // boolean, string, int, float, decimal, xml, json or an $anonType$0 record. request and
        // externRequest build an identical union as separate instances instead of sharing this
        // array.
        BType[] publishParams = new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt,
                BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$0}, 7)};
        functions[1] = new AttachedFunction("publish", type, new BFunctionType(publishParams,
                new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 65545);
        // externPublish takes a narrower payload, only string or byte[], plus a third string|()
        // argument that publish does not have.
        BType[] externPublishParams = new BType[]{BTypes.typeString,
                new BUnionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1)}, 6),
                new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)};
        functions[2] = new AttachedFunction("externPublish", type, new BFunctionType(externPublishParams,
                new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 10);
        // request takes the same subject and payload union as publish plus an int|() third
        // parameter, and returns either a Message or an Error.
        BType[] requestParams = new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt,
                BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$0}, 7),
                new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeNull}, 7)};
        functions[3] = new AttachedFunction("request", type, new BFunctionType(requestParams,
                new BUnionType(new BType[]{$type$Message, $type$Error}, 0)), 65545);
        BType[] externRequestParams = new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt,
                BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$0}, 7),
                new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeNull}, 7)};
        functions[4] = new AttachedFunction("externRequest", type, new BFunctionType(externRequestParams,
                new BUnionType(new BType[]{$type$Message, $type$Error}, 0)), 10);
        functions[5] = new AttachedFunction("close", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 9);
        functions[6] = new AttachedFunction("closeConnection", type,
                new BFunctionType(new BType[0], BTypes.typeNull), 1034);
        type.setAttachedFunctions(functions);
    }

    /**
     * Listener's conn is typed Connection without nil, unlike Producer's Connection|(). Its ten
     * functions include five double-underscore lifecycle hooks (__attach, __detach, __start,
     * __gracefulStop, __immediateStop), each returning error|(). The others are init, register,
     * start, gracefulStop and immediateStop; register takes the same service and string|()
     * arguments as __attach.
     */
    public static void $populate$type$Listener() {
        BObjectType type = (BObjectType) $type$Listener;
        Map fields = new LinkedHashMap<>();
        fields.put("conn", new BField($type$Connection, "conn", 1024));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type,
                new BFunctionType(new BType[]{$type$Connection}, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[10];
        functions[0] = new AttachedFunction("init", type,
                new BFunctionType(new BType[]{$type$Connection}, BTypes.typeNull), 1034);
        functions[1] = new AttachedFunction("__attach", type, new BFunctionType(
                new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)},
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[2] = new AttachedFunction("__detach", type, new BFunctionType(new BType[]{BTypes.typeAnyService},
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[3] = new AttachedFunction("register", type, new BFunctionType(
                new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)},
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 10);
        functions[4] = new AttachedFunction("__start", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[5] = new AttachedFunction("start", type, new BFunctionType(new BType[0], BTypes.typeNull), 10);
        functions[6] = new AttachedFunction("__gracefulStop", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[7] = new AttachedFunction("__immediateStop", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[8] = new AttachedFunction("gracefulStop", type,
                new BFunctionType(new BType[0], BTypes.typeNull), 10);
        functions[9] = new AttachedFunction("immediateStop", type,
                new BFunctionType(new BType[0], BTypes.typeNull), 10);
        type.setAttachedFunctions(functions);
    }

    /**
     * With an empty field map and anydata rest fields, every entry of such a record is a rest
     * field. For example, a record holding only "id" set to 7 fits $anonType$0 through its rest
     * type alone.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType type = (BRecordType) $type$$anonType$0;
        type.setFields(new LinkedHashMap<>());
        type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$1() {
        BRecordType type = (BRecordType) $type$$anonType$1;
        type.setFields(new LinkedHashMap<>());
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * ConnectionConfig has thirteen fields: a connection name, int settings for reconnects,
     * timeouts and pings, the username, password and token strings, inboxPrefix, two booleans, and
     * secureSocket. username, password and token are created with the same flag value as queueName
     * in SubscriptionConfigData, while the rest use another.
     */
    public static void $populate$type$ConnectionConfig() {
        BRecordType type = (BRecordType) $type$ConnectionConfig;
        Map fields = new LinkedHashMap<>();
        fields.put("connectionName", new BField(BTypes.typeString, "connectionName", 1));
        fields.put("maxReconnect", new BField(BTypes.typeInt, "maxReconnect", 1));
        fields.put("reconnectWaitInSeconds", new BField(BTypes.typeInt, "reconnectWaitInSeconds", 1));
        fields.put("connectionTimeoutInSeconds", new BField(BTypes.typeInt, "connectionTimeoutInSeconds", 1));
        fields.put("pingIntervalInMinutes", new BField(BTypes.typeInt, "pingIntervalInMinutes", 1));
        fields.put("maxPingsOut", new BField(BTypes.typeInt, "maxPingsOut", 1));
        fields.put("username", new BField(BTypes.typeString, "username", 8193));
        fields.put("password", new BField(BTypes.typeString, "password", 8193));
        fields.put("token", new BField(BTypes.typeString, "token", 8193));
        fields.put("inboxPrefix", new BField(BTypes.typeString, "inboxPrefix", 1));
        fields.put("noEcho", new BField(BTypes.typeBoolean, "noEcho", 1));
        fields.put("enableErrorListener", new BField(BTypes.typeBoolean, "enableErrorListener", 1));
        // secureSocket refers to the instance allocated in $createTypeInstances. At this point
        // that instance still has no fields, because SecureSocket is populated by the next call in
        // $createTypes.
        fields.put("secureSocket", new BField(new BUnionType(new BType[]{$type$SecureSocket, BTypes.typeNull}, 7),
                "secureSocket", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * trustStore and keyStore use TrustStore and KeyStore from the crypto module's ___init, read
     * at the moment this runs. In $moduleInit the crypto module's init runs before this module's,
     * so it precedes this read; protocol is a plain string.
     */
    public static void $populate$type$SecureSocket() {
        BRecordType type = (BRecordType) $type$SecureSocket;
        Map fields = new LinkedHashMap<>();
        fields.put("trustStore", new BField(new BUnionType(
                new BType[]{ballerina.crypto.___init.$type$TrustStore, BTypes.typeNull}, 7), "trustStore", 1));
        fields.put("keyStore", new BField(new BUnionType(
                new BType[]{ballerina.crypto.___init.$type$KeyStore, BTypes.typeNull}, 7), "keyStore", 1));
        fields.put("protocol", new BField(BTypes.typeString, "protocol", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Connection stores config and url. Its __init takes a string and ConnectionConfig|(), while
     * the attached init takes the config without nil. close takes a boolean|() argument and
     * returns Error|().
     */
    public static void $populate$type$Connection() {
        BObjectType type = (BObjectType) $type$Connection;
        Map fields = new LinkedHashMap<>();
        fields.put("config", new BField($type$ConnectionConfig, "config", 1024));
        fields.put("url", new BField(BTypes.typeString, "url", 1024));
        type.setFields(fields);
        BType[] initParams = new BType[]{BTypes.typeString,
                new BUnionType(new BType[]{$type$ConnectionConfig, BTypes.typeNull}, 7)};
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(initParams, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[2];
        functions[0] = new AttachedFunction("init", type, new BFunctionType(
                new BType[]{BTypes.typeString, $type$ConnectionConfig}, BTypes.typeNull), 10);
        functions[1] = new AttachedFunction("close", type, new BFunctionType(
                new BType[]{new BUnionType(new BType[]{BTypes.typeBoolean, BTypes.typeNull}, 7)},
                new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 11);
        type.setAttachedFunctions(functions);
    }

    /**
     * Detail carries message as a string and cause as an error, and keeps anydata rest fields, so
     * extra detail entries beyond the two named ones fall under its rest type.
     */
    public static void $populate$type$Detail() {
        BRecordType type = (BRecordType) $type$Detail;
        Map fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 8193));
        fields.put("cause", new BField(BTypes.typeError, "cause", 8193));
        type.setFields(fields);
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Links Error to Detail. Both instances must exist, which $createTypeInstances ensures before
     * $createTypes reaches this call.
     */
    public static void $populate$type$Error() {
        ((BErrorType) $type$Error).setDetailType($type$Detail);
    }

    /**
     * StreamingSubscriptionConfigData has eight fields, the last being startPosition, a
     * five-member union built here. The members are the singleton finite types NEW_ONLY and
     * LAST_RECEIVED, a two-member tuple of TIME_DELTA_START and int, a two-member tuple of
     * SEQUENCE_NUMBER and int, and the singleton FIRST. So "FIRST" alone or ["SEQUENCE_NUMBER",
     * 42] fits a member, while ["FIRST", 42] matches none.
     */
    public static void $populate$type$StreamingSubscriptionConfigData() {
        BRecordType type = (BRecordType) $type$StreamingSubscriptionConfigData;
        Map fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 8193));
        fields.put("durableName", new BField(BTypes.typeString, "durableName", 8193));
        fields.put("maxInFlight", new BField(BTypes.typeInt, "maxInFlight", 1));
        fields.put("ackWaitInSeconds", new BField(BTypes.typeInt, "ackWaitInSeconds", 1));
        fields.put("subscriptionTimeoutInSeconds", new BField(BTypes.typeInt, "subscriptionTimeoutInSeconds", 1));
        fields.put("manualAck", new BField(BTypes.typeBoolean, "manualAck", 1));
        BType[] startPositionTypes = new BType[5];
        Set newOnly = new LinkedHashSet<>();
        newOnly.add("NEW_ONLY");
        startPositionTypes[0] = new BFiniteType("$anonType$3", newOnly, 6);
        Set lastReceived = new LinkedHashSet<>();
        lastReceived.add("LAST_RECEIVED");
        startPositionTypes[1] = new BFiniteType("$anonType$4", lastReceived, 6);
        List timeDeltaMembers = new ArrayList<>();
        Set timeDeltaStart = new LinkedHashSet<>();
        timeDeltaStart.add("TIME_DELTA_START");
        timeDeltaMembers.add(new BFiniteType("$anonType$6", timeDeltaStart, 6));
        timeDeltaMembers.add(BTypes.typeInt);
        startPositionTypes[2] = new BTupleType(timeDeltaMembers, null, 6);
        List sequenceMembers = new ArrayList<>();
        Set sequenceNumber = new LinkedHashSet<>();
        sequenceNumber.add("SEQUENCE_NUMBER");
        sequenceMembers.add(new BFiniteType("$anonType$7", sequenceNumber, 6));
        sequenceMembers.add(BTypes.typeInt);
        startPositionTypes[3] = new BTupleType(sequenceMembers, null, 6);
        Set first = new LinkedHashSet<>();
        first.add("FIRST");
        startPositionTypes[4] = new BFiniteType("$anonType$5", first, 6);
        fields.put("startPosition", new BField(new BUnionType(startPositionTypes, 6), "startPosition", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * StreamingConfig has four plain fields: three ints for acknowledgement timeout, connection
     * timeout and publish acks in flight, plus the discoverPrefix string.
     */
    public static void $populate$type$StreamingConfig() {
        BRecordType type = (BRecordType) $type$StreamingConfig;
        Map fields = new LinkedHashMap<>();
        fields.put("ackTimeoutInSeconds", new BField(BTypes.typeInt, "ackTimeoutInSeconds", 1));
        fields.put("connectionTimeoutInSeconds", new BField(BTypes.typeInt, "connectionTimeoutInSeconds", 1));
        fields.put("maxPubAcksInFlight", new BField(BTypes.typeInt, "maxPubAcksInFlight", 1));
        fields.put("discoverPrefix", new BField(BTypes.typeString, "discoverPrefix", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * StreamingListener keeps connection as Connection|(), clusterId, clientId as string|(), and
     * streamingConfig as StreamingConfig|(). Its __init takes a Connection, a string|(), a string
     * and a StreamingConfig|(). Of its nine functions, the double-underscore hooks and close
     * return error|(), while init, attach and subscribe return nil.
     */
    public static void $populate$type$StreamingListener() {
        BObjectType type = (BObjectType) $type$StreamingListener;
        Map fields = new LinkedHashMap<>();
        fields.put("connection", new BField(new BUnionType(new BType[]{$type$Connection, BTypes.typeNull}, 1),
                "connection", 1024));
        fields.put("clusterId", new BField(BTypes.typeString, "clusterId", 1024));
        fields.put("clientId", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7),
                "clientId", 1024));
        fields.put("streamingConfig", new BField(new BUnionType(
                new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7), "streamingConfig", 1024));
        type.setFields(fields);
        BType[] initParams = new BType[]{$type$Connection,
                new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), BTypes.typeString,
                new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7)};
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(initParams, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[9];
        functions[0] = new AttachedFunction("init", type, new BFunctionType(new BType[0], BTypes.typeNull), 10);
        functions[1] = new AttachedFunction("__attach", type, new BFunctionType(
                new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)},
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[2] = new AttachedFunction("attach", type, new BFunctionType(
                new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{$type$Connection, BTypes.typeNull}, 1)},
                BTypes.typeNull), 10);
        functions[3] = new AttachedFunction("__detach", type, new BFunctionType(new BType[]{BTypes.typeAnyService},
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[4] = new AttachedFunction("__start", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[5] = new AttachedFunction("subscribe", type, new BFunctionType(new BType[0], BTypes.typeNull), 10);
        functions[6] = new AttachedFunction("__gracefulStop", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[7] = new AttachedFunction("__immediateStop", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        functions[8] = new AttachedFunction("close", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 8);
        type.setAttachedFunctions(functions);
    }

    /**
     * StreamingMessage holds content and subject and is initialized from a string and a byte
     * array. Besides the getData and getSubject accessors it has ack, the only function on this
     * type whose return type includes Error.
     */
    public static void $populate$type$StreamingMessage() {
        BObjectType type = (BObjectType) $type$StreamingMessage;
        Map fields = new LinkedHashMap<>();
        fields.put("content", new BField(new BArrayType(BTypes.typeByte, -1), "content", 1024));
        fields.put("subject", new BField(BTypes.typeString, "subject", 1024));
        type.setFields(fields);
        BType[] initParams = new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1)};
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(initParams, BTypes.typeNull), 8));
        AttachedFunction[] functions = new AttachedFunction[3];
        functions[0] = new AttachedFunction("getData", type,
                new BFunctionType(new BType[0], new BArrayType(BTypes.typeByte, -1)), 9);
        functions[1] = new AttachedFunction("getSubject", type,
                new BFunctionType(new BType[0], BTypes.typeString), 9);
        functions[2] = new AttachedFunction("ack", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 65547);
        type.setAttachedFunctions(functions);
    }

    /**
     * StreamingProducer uses the same four-parameter initializer list as StreamingListener. Its
     * publish takes Producer.publish's nine-member payload union but returns string|Error instead
     * of Error|(). externPublish takes only the subject and a string or byte[] payload. close
     * returns the generic error|() rather than the module's Error.
     */
    public static void $populate$type$StreamingProducer() {
        BObjectType type = (BObjectType) $type$StreamingProducer;
        Map fields = new LinkedHashMap<>();
        fields.put("conn", new BField(new BUnionType(new BType[]{$type$Connection, BTypes.typeNull}, 1), "conn",
                1024));
        type.setFields(fields);
        BType[] initParams = new BType[]{$type$Connection,
                new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), BTypes.typeString,
                new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7)};
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(initParams, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[3];
        BType[] publishParams = new BType[]{BTypes.typeString, new BUnionType(new BType[]{
                new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt,
                BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$0}, 7)};
        functions[0] = new AttachedFunction("publish", type, new BFunctionType(publishParams,
                new BUnionType(new BType[]{BTypes.typeString, $type$Error}, 4)), 65545);
        BType[] externPublishParams = new BType[]{BTypes.typeString,
                new BUnionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1)}, 6)};
        functions[1] = new AttachedFunction("externPublish", type, new BFunctionType(externPublishParams,
                new BUnionType(new BType[]{BTypes.typeString, $type$Error}, 4)), 10);
        functions[2] = new AttachedFunction("close", type, new BFunctionType(new BType[0],
                new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * Builds every descriptor in two passes: all instances first, then each population step. Every
     * instance exists before the first populate call, so references such as Producer to
     * Connection, ConnectionConfig to SecureSocket and Error to Detail point at the shared
     * instances held in the statics.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$SubscriptionConfigData();
        $populate$type$PendingLimits();
        $populate$type$Message();
        $populate$type$Producer();
        $populate$type$Listener();
        $populate$type$$anonType$0();
        $populate$type$$anonType$1();
        $populate$type$ConnectionConfig();
        $populate$type$SecureSocket();
        $populate$type$Connection();
        $populate$type$Detail();
        $populate$type$Error();
        $populate$type$StreamingSubscriptionConfigData();
        $populate$type$StreamingConfig();
        $populate$type$StreamingListener();
        $populate$type$StreamingMessage();
        $populate$type$StreamingProducer();
    }

    /**
     * Runs from state 0 of ballerina_nats__init_. It creates the types, then registers a new
     * ___init as the ValueCreator for package ballerina/nats with an empty version. Because
     * registration comes after $createTypes, the type statics the creator reads are already set
     * when it becomes reachable through the registry.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "nats", "", new ___init());
    }

    /**
     * Runs the stop functions on a dedicated Scheduler, each as its own scheduled Consumer with a
     * fresh 100-slot frame array. After each step it checks the future's panic; on a panic it
     * passes it to RuntimeUtils.silentlyLogBadSad and returns, so every later stop in the chain is
     * skipped. For example, a panic in the log module's stop leaves typedesc, xml, value and the
     * remaining lang modules unstopped.
     */
    public static void $moduleStop() {
        // Stops this module first, then its imports in reverse init order.
        Scheduler scheduler = new Scheduler(1, false);
        // ballerina_nats__stop_ does no work beyond its cancellation check in the states it
        // handles.
        FutureValue future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_nats__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_crypto__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_time__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_log__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_typedesc__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_xml__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_value__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_table__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_string__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_stream__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_object__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_map__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_int__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_future__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_float__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_error__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_decimal__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_array__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_utils__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang___internal__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // The last stop needs no return after logging, because nothing follows it.
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
        }
    }

    /**
     * This module's own init. It checks for cancellation and restores saved locals when resuming,
     * then walks its states. State 0 builds and registers the types, state 1 creates
     * $annotation_data, and states 3, 5 and 7 each call one annotation function and store its map
     * under a key. The block after them runs the annotation pass over every type and returns null;
     * a yield in any of the earlier calls saves the locals and state instead.
     */
    public static Object ballerina_nats__init_(Strand strand) {
        // The init body takes part in no channel operations, so it registers an empty channel list
        // on the strand.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any state runs, so no types or annotation data are
        // created for it.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object publishAnnot = null;
        FPValue publishAnnotFunc = null;
        MapValue publishAnnotValue = null;
        MapValue publishAnnotTarget = null;
        String publishKey = null;
        Object requestAnnot = null;
        FPValue requestAnnotFunc = null;
        MapValue requestAnnotValue = null;
        MapValue requestAnnotTarget = null;
        String requestKey = null;
        Object streamingPublishAnnot = null;
        FPValue streamingPublishAnnotFunc = null;
        MapValue streamingPublishAnnotValue = null;
        MapValue streamingPublishAnnotTarget = null;
        String streamingPublishKey = null;
        int state = 0;
        // resumeIndex above zero means an earlier run of this function yielded and pushed its
        // frame. Decrementing it takes that frame back, and the cast expects it to be this
        // method's own frame type.
        if (strand.resumeIndex > 0) {
            ballerina_nats__init_Frame frame = (ballerina_nats__init_Frame) strand.frames[--strand.resumeIndex];
            publishAnnot = frame._2;
            publishAnnotFunc = frame._3;
            publishAnnotValue = frame._4;
            publishAnnotTarget = frame._5;
            publishKey = frame._6;
            requestAnnot = frame._7;
            requestAnnotFunc = frame._8;
            requestAnnotValue = frame._9;
            requestAnnotTarget = frame._10;
            requestKey = frame._11;
            streamingPublishAnnot = frame._12;
            streamingPublishAnnotFunc = frame._13;
            streamingPublishAnnotValue = frame._14;
            streamingPublishAnnotTarget = frame._15;
            streamingPublishKey = frame._16;
            state = frame.state;
        }
        Object result = null;
        // Resumable state machine: a yielding call saves the frame and re-enters at the same state.
        suspend: {
            switch (state) {
                // The state is written before each call so a yield saves the step to redo; on
                // resume the switch jumps straight back to that call.
                case 0:
                    state = 0;
                    // Called before $annotation_data exists, so the value creator is registered
                    // before any annotation map is built.
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                // State 1 is never stored as a resume state, because state is never set to 1.
                // Control reaches this case only by falling through from state 0.
                case 1:
                    // A new map of type map<any> replaces any earlier one, so a repeated module
                    // init starts with empty annotation data.
                    $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                    publishAnnotFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$1$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                // Cases 2 and 3 share one body. Resuming at state 3 re-runs publishAnnotFunc,
                // which was restored from the frame.
                case 2:
                case 3:
                    state = 3;
                    // The annotation function receives the current strand in slot 0, which
                    // $annot_func$1$lambda$ forwards to producer.$annot_func$1.
                    publishAnnotValue = (MapValue) publishAnnotFunc.apply(new Object[]{strand});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    publishAnnot = publishAnnotValue;
                    publishAnnotTarget = $annotation_data;
                    // Keys join the object type name and method name. The same map is later passed
                    // to every processAnnotations call below.
                    publishKey = "Producer.publish";
                    MapUtils.handleMapStore(publishAnnotTarget, publishKey, publishAnnot);
                    requestAnnotFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$3$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                case 4:
                case 5:
                    state = 5;
                    requestAnnotValue = (MapValue) requestAnnotFunc.apply(new Object[]{strand});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    requestAnnot = requestAnnotValue;
                    requestAnnotTarget = $annotation_data;
                    requestKey = "Producer.request";
                    MapUtils.handleMapStore(requestAnnotTarget, requestKey, requestAnnot);
                    streamingPublishAnnotFunc = new FPValue(
                            (Function<Object[], Object>) ___init::$annot_func$5$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                case 6:
                case 7:
                    state = 7;
                    streamingPublishAnnotValue = (MapValue) streamingPublishAnnotFunc.apply(new Object[]{strand});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The streaming publish map goes straight into $annotation_data under
                    // "StreamingProducer.publish". Nothing after this point checks for a yield, so
                    // the method runs on to its return.
                    MapUtils.handleMapStore($annotation_data, "StreamingProducer.publish", streamingPublishAnnotValue);
                    result = null;
                // States 8 to 13 are never assigned in this method, so this block is reached only
                // by falling through from state 7. It contains no yield check and ends in return.
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    AnnotationUtils.processAnnotations($annotation_data, $type$SubscriptionConfigData);
                    AnnotationUtils.processAnnotations($annotation_data, $type$PendingLimits);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Message);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$0);
                    // The payload union is processed as a type of its own, rebuilt here with the
                    // same nine members as Producer.publish's parameter.
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                            new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString,
                            BTypes.typeInt, BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON,
                            $type$$anonType$0}, 7));
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
                    AnnotationUtils.processAnnotations($annotation_data, $type$ConnectionConfig);
                    AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Connection);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
                    AnnotationUtils.processAnnotations($annotation_data, $type$Error);
                    AnnotationUtils.processAnnotations($annotation_data, $type$StreamingSubscriptionConfigData);
                    // The two start-position tuples and the five-member startPosition union are
                    // rebuilt here with the same literals and member order as in
                    // $populate$type$StreamingSubscriptionConfigData. They are therefore new
                    // instances, not the ones stored in that record's field.
                    List timeDeltaMembers = new ArrayList<>();
                    Set timeDeltaStart = new LinkedHashSet<>();
                    timeDeltaStart.add("TIME_DELTA_START");
                    timeDeltaMembers.add(new BFiniteType("$anonType$6", timeDeltaStart, 6));
                    timeDeltaMembers.add(BTypes.typeInt);
                    AnnotationUtils.processAnnotations($annotation_data, new BTupleType(timeDeltaMembers, null, 6));
                    List sequenceMembers = new ArrayList<>();
                    Set sequenceNumber = new LinkedHashSet<>();
                    sequenceNumber.add("SEQUENCE_NUMBER");
                    sequenceMembers.add(new BFiniteType("$anonType$7", sequenceNumber, 6));
                    sequenceMembers.add(BTypes.typeInt);
                    AnnotationUtils.processAnnotations($annotation_data, new BTupleType(sequenceMembers, null, 6));
                    BType[] startPositionTypes = new BType[5];
                    Set newOnly = new LinkedHashSet<>();
                    newOnly.add("NEW_ONLY");
                    startPositionTypes[0] = new BFiniteType("$anonType$3", newOnly, 6);
                    Set lastReceived = new LinkedHashSet<>();
                    lastReceived.add("LAST_RECEIVED");
                    startPositionTypes[1] = new BFiniteType("$anonType$4", lastReceived, 6);
                    List positionTimeDeltaMembers = new ArrayList<>();
                    Set positionTimeDeltaStart = new LinkedHashSet<>();
                    positionTimeDeltaStart.add("TIME_DELTA_START");
                    positionTimeDeltaMembers.add(new BFiniteType("$anonType$6", positionTimeDeltaStart, 6));
                    positionTimeDeltaMembers.add(BTypes.typeInt);
                    startPositionTypes[2] = new BTupleType(positionTimeDeltaMembers, null, 6);
                    List positionSequenceMembers = new ArrayList<>();
                    Set positionSequenceNumber = new LinkedHashSet<>();
                    positionSequenceNumber.add("SEQUENCE_NUMBER");
                    positionSequenceMembers.add(new BFiniteType("$anonType$7", positionSequenceNumber, 6));
                    positionSequenceMembers.add(BTypes.typeInt);
                    startPositionTypes[3] = new BTupleType(positionSequenceMembers, null, 6);
                    Set first = new LinkedHashSet<>();
                    first.add("FIRST");
                    startPositionTypes[4] = new BFiniteType("$anonType$5", first, 6);
                    AnnotationUtils.processAnnotations($annotation_data, new BUnionType(startPositionTypes, 6));
                    AnnotationUtils.processAnnotations($annotation_data, $type$StreamingConfig);
                    AnnotationUtils.processAnnotations($annotation_data, $type$StreamingListener);
                    AnnotationUtils.processAnnotations($annotation_data, $type$StreamingMessage);
                    AnnotationUtils.processAnnotations($annotation_data, $type$StreamingProducer);
                    // result is null on this path, so a successful module init returns nil to
                    // $moduleInit.
                    return result;
                // A state not listed saves a frame with that same state and a null result, then
                // returns, leaving the pushed frame for a later call to pop.
                default:
                    break suspend;
            }
        }
        // Suspension path: every local plus the state goes into a new frame pushed at
        // frames[resumeIndex++], the mirror of the pop on entry. Worked example starting at
        // resumeIndex 0: a callee yields and pushes one frame (index 0 to 1), then this method
        // pushes its own (1 to 2). On resume this method pops slot 1 first, and its re-run of the
        // callee pops slot 0.
        ballerina_nats__init_Frame frame = new ballerina_nats__init_Frame();
        frame._0 = result;
        frame._2 = publishAnnot;
        frame._3 = publishAnnotFunc;
        frame._4 = publishAnnotValue;
        frame._5 = publishAnnotTarget;
        frame._6 = publishKey;
        frame._7 = requestAnnot;
        frame._8 = requestAnnotFunc;
        frame._9 = requestAnnotValue;
        frame._10 = requestAnnotTarget;
        frame._11 = requestKey;
        frame._12 = streamingPublishAnnot;
        frame._13 = streamingPublishAnnotFunc;
        frame._14 = streamingPublishAnnotValue;
        frame._15 = streamingPublishAnnotTarget;
        frame._16 = streamingPublishKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Start hook for this module. After the cancellation check it does no work and returns null,
     * so $moduleStart sees a non-error result for nats. States 0 to 5 return straight away; any
     * other restored state is pushed back onto the frame stack as a new frame before returning
     * null.
     */
    public static Object ballerina_nats__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_nats__start_Frame frame = (ballerina_nats__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                ballerina_nats__start_Frame frame = new ballerina_nats__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Stop hook with the same shape as the start hook but void. States 0 to 5 return at once, and
     * any other restored state is pushed back as a new frame; $moduleStop runs this first.
     */
    public static void ballerina_nats__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_nats__stop_Frame frame = (ballerina_nats__stop_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                ballerina_nats__stop_Frame frame = new ballerina_nats__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * Initializes every imported module and then this one, in the order fixed by the switch. Each
     * import uses two states four apart from the next import's: state n makes the call and n+1
     * checks the error flag. Worked example: if lang_float's init returns an error at state 21,
     * isError becomes true and case 22 returns that error. Then lang_future, lang_int and every
     * later module, including nats, are never initialized.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            // isError is restored together with state, so the flag set by the last completed call
            // survives the suspension.
            isError = frame._0;
            state = frame.state;
        }
        // The saved return value is not restored on resume.
        Object result = null;
        // Initializes the imported modules in order; stops at the first one that returns an error.
        suspend: {
            switch (state) {
                case 0:
                    state = 0;
                    // lang_annotations is the one import whose init result is neither stored nor
                    // checked, so an error it returns does not stop the chain.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 1:
                    state = 1;
                    result = ballerina.lang___internal.___init.ballerina_lang___internal__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // checkIsType is true only when result is an error value. A null result from a
                    // successful init gives false, and execution falls through to the check case.
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 2:
                    // With isError false, execution falls into the next call case. With isError
                    // true, the chain stops here and that error becomes the return value of the
                    // whole init phase.
                    if (isError) {
                        return result;
                    }
                case 5:
                    state = 5;
                    result = ballerina.utils.___init.ballerina_utils__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 6:
                    if (isError) {
                        return result;
                    }
                case 9:
                    state = 9;
                    result = ballerina.lang_array.___init.ballerina_lang_array__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 10:
                    if (isError) {
                        return result;
                    }
                case 13:
                    state = 13;
                    result = ballerina.lang_decimal.___init.ballerina_lang_decimal__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 14:
                    if (isError) {
                        return result;
                    }
                case 17:
                    state = 17;
                    result = ballerina.lang_error.___init.ballerina_lang_error__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 18:
                    if (isError) {
                        return result;
                    }
                case 21:
                    state = 21;
                    result = ballerina.lang_float.___init.ballerina_lang_float__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 22:
                    if (isError) {
                        return result;
                    }
                case 25:
                    state = 25;
                    result = ballerina.lang_future.___init.ballerina_lang_future__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 26:
                    if (isError) {
                        return result;
                    }
                case 29:
                    state = 29;
                    result = ballerina.lang_int.___init.ballerina_lang_int__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 30:
                    if (isError) {
                        return result;
                    }
                case 33:
                    state = 33;
                    result = ballerina.lang_map.___init.ballerina_lang_map__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 34:
                    if (isError) {
                        return result;
                    }
                case 37:
                    state = 37;
                    result = ballerina.lang_object.___init.ballerina_lang_object__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 38:
                    if (isError) {
                        return result;
                    }
                case 41:
                    state = 41;
                    result = ballerina.lang_stream.___init.ballerina_lang_stream__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 42:
                    if (isError) {
                        return result;
                    }
                case 45:
                    state = 45;
                    result = ballerina.lang_string.___init.ballerina_lang_string__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 46:
                    if (isError) {
                        return result;
                    }
                case 49:
                    state = 49;
                    result = ballerina.lang_table.___init.ballerina_lang_table__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 50:
                    if (isError) {
                        return result;
                    }
                case 53:
                    state = 53;
                    result = ballerina.lang_value.___init.ballerina_lang_value__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 54:
                    if (isError) {
                        return result;
                    }
                case 57:
                    state = 57;
                    result = ballerina.lang_xml.___init.ballerina_lang_xml__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 58:
                    if (isError) {
                        return result;
                    }
                case 61:
                    state = 61;
                    result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 62:
                    if (isError) {
                        return result;
                    }
                case 65:
                    state = 65;
                    result = ballerina.log.___init.ballerina_log__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 66:
                    if (isError) {
                        return result;
                    }
                case 69:
                    state = 69;
                    result = ballerina.time.___init.ballerina_time__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 70:
                    if (isError) {
                        return result;
                    }
                case 73:
                    state = 73;
                    // crypto is initialized immediately before nats. Its init has therefore
                    // already run when $populate$type$SecureSocket reads crypto's TrustStore and
                    // KeyStore types.
                    result = ballerina.crypto.___init.ballerina_crypto__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 74:
                    if (isError) {
                        return result;
                    }
                case 77:
                    state = 77;
                    // This module's own init runs last, only after every checked import returned
                    // without an error.
                    result = ballerina_nats__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                // Case 78 and the listed odd states are never stored by this method; they all
                // return result directly. After nats init, result is returned whether or not
                // isError is set, so an error from ballerina_nats__init_ reaches main the same way
                // as an import error.
                case 78:
                case 3:
                case 4:
                case 7:
                case 8:
                case 11:
                case 12:
                case 15:
                case 16:
                case 19:
                case 20:
                case 23:
                case 24:
                case 27:
                case 28:
                case 31:
                case 32:
                case 35:
                case 36:
                case 39:
                case 40:
                case 43:
                case 44:
                case 47:
                case 48:
                case 51:
                case 52:
                case 55:
                case 56:
                case 59:
                case 60:
                case 63:
                case 64:
                case 67:
                case 68:
                case 71:
                case 72:
                case 75:
                case 76:
                case 79:
                case 80:
                case 81:
                    return result;
                // Any other state saves a frame and returns null without running an init.
                default:
                    break suspend;
            }
        }
        // The frame is pushed at resumeIndex, which is then advanced, so the next call to this
        // method takes it back through the resumeIndex check on entry.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Start phase with the same state layout as $moduleInit: state numbers, error checks and early
     * returns match one for one, with each module's start function in place of its init. The nats
     * start step returns null, so the phase's result is either null or an error from an imported
     * module's start.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            isError = frame._0;
            state = frame.state;
        }
        // The saved return value is not restored on resume.
        Object result = null;
        // Starts the imported modules in order; stops at the first one that returns an error.
        suspend: {
            switch (state) {
                case 0:
                    state = 0;
                    // As in the init phase, the lang_annotations start result is discarded and not
                    // checked.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 1:
                    state = 1;
                    result = ballerina.lang___internal.___init.ballerina_lang___internal__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 2:
                    if (isError) {
                        return result;
                    }
                case 5:
                    state = 5;
                    result = ballerina.utils.___init.ballerina_utils__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 6:
                    if (isError) {
                        return result;
                    }
                case 9:
                    state = 9;
                    result = ballerina.lang_array.___init.ballerina_lang_array__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 10:
                    if (isError) {
                        return result;
                    }
                case 13:
                    state = 13;
                    result = ballerina.lang_decimal.___init.ballerina_lang_decimal__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 14:
                    if (isError) {
                        return result;
                    }
                case 17:
                    state = 17;
                    result = ballerina.lang_error.___init.ballerina_lang_error__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 18:
                    if (isError) {
                        return result;
                    }
                case 21:
                    state = 21;
                    result = ballerina.lang_float.___init.ballerina_lang_float__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 22:
                    if (isError) {
                        return result;
                    }
                case 25:
                    state = 25;
                    result = ballerina.lang_future.___init.ballerina_lang_future__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 26:
                    if (isError) {
                        return result;
                    }
                case 29:
                    state = 29;
                    result = ballerina.lang_int.___init.ballerina_lang_int__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 30:
                    if (isError) {
                        return result;
                    }
                case 33:
                    state = 33;
                    result = ballerina.lang_map.___init.ballerina_lang_map__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 34:
                    if (isError) {
                        return result;
                    }
                case 37:
                    state = 37;
                    result = ballerina.lang_object.___init.ballerina_lang_object__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 38:
                    if (isError) {
                        return result;
                    }
                case 41:
                    state = 41;
                    result = ballerina.lang_stream.___init.ballerina_lang_stream__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 42:
                    if (isError) {
                        return result;
                    }
                case 45:
                    state = 45;
                    result = ballerina.lang_string.___init.ballerina_lang_string__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 46:
                    if (isError) {
                        return result;
                    }
                case 49:
                    state = 49;
                    result = ballerina.lang_table.___init.ballerina_lang_table__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 50:
                    if (isError) {
                        return result;
                    }
                case 53:
                    state = 53;
                    result = ballerina.lang_value.___init.ballerina_lang_value__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 54:
                    if (isError) {
                        return result;
                    }
                case 57:
                    state = 57;
                    result = ballerina.lang_xml.___init.ballerina_lang_xml__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 58:
                    if (isError) {
                        return result;
                    }
                case 61:
                    state = 61;
                    result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 62:
                    if (isError) {
                        return result;
                    }
                case 65:
                    state = 65;
                    result = ballerina.log.___init.ballerina_log__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 66:
                    if (isError) {
                        return result;
                    }
                case 69:
                    state = 69;
                    result = ballerina.time.___init.ballerina_time__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 70:
                    if (isError) {
                        return result;
                    }
                case 73:
                    state = 73;
                    result = ballerina.crypto.___init.ballerina_crypto__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 74:
                    if (isError) {
                        return result;
                    }
                case 77:
                    state = 77;
                    // Called last; given the null it returns, the check after it records no error.
                    result = ballerina_nats__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isError = TypeChecker.checkIsType(result, BTypes.typeError);
                case 78:
                case 3:
                case 4:
                case 7:
                case 8:
                case 11:
                case 12:
                case 15:
                case 16:
                case 19:
                case 20:
                case 23:
                case 24:
                case 27:
                case 28:
                case 31:
                case 32:
                case 35:
                case 36:
                case 39:
                case 40:
                case 43:
                case 44:
                case 47:
                case 48:
                case 51:
                case 52:
                case 55:
                case 56:
                case 59:
                case 60:
                case 63:
                case 64:
                case 67:
                case 68:
                case 71:
                case 72:
                case 75:
                case 76:
                case 79:
                case 80:
                case 81:
                    return result;
                default:
                    break suspend;
            }
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adapters that give the annotation functions the Function<Object[], Object> shape FPValue
     * needs. $annot_func$1 and $annot_func$3 come from the imported ballerina.nats.basic.producer
     * class and supply the "Producer.publish" and "Producer.request" entries.
     */
    public static Object $annot_func$1$lambda$(Object[] args) {
        return producer.$annot_func$1((Strand) args[0]);
    }

    public static Object $annot_func$3$lambda$(Object[] args) {
        return producer.$annot_func$3((Strand) args[0]);
    }

    /**
     * The streaming producer class is named by its full package because the simple name producer
     * is already bound by the import of ballerina.nats.basic.producer. Its $annot_func$5 supplies
     * the "StreamingProducer.publish" entry.
     */
    public static Object $annot_func$5$lambda$(Object[] args) {
        return ballerina.nats.streaming.producer.$annot_func$5((Strand) args[0]);
    }
}
