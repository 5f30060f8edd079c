/*
 * Sets up the runtime side of the lang.array module. It builds and fills the module's type
 * descriptors, registers a factory that creates its record and iterator values by name, and drives
 * the module's init, start and stop phases on a scheduler. main runs $moduleInit and then
 * $moduleStart, and each of these runs the lang.annotations phase before this module's own. Every
 * phase function is a resumable state machine: it pops a saved frame from the strand when
 * resuming, and pushes a new frame when a callee yields. The static type fields are shared state,
 * so $createTypes must run before any factory call uses them.
 */
package ballerina.lang_array;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BField;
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
 * Value factory for this module, registered with ValueCreator during module init so that values of
 * its named types can be created from a type name string.
 */
public class ___init extends ValueCreator {

    /**
     * Descriptors for the module's anonymous types. They are assigned in $createTypeInstances and
     * filled in by the $populate methods, so they stay null until $createTypes has run.
     */
    public static BType $type$$anonType$0;

    public static BType $type$$anonType$1;

    public static BType $type$$anonType$2;

    /**
     * Object type for the values built in createObjectValue; its field m holds an open any|error
     * array.
     */
    public static BType $type$ArrayIterator;

    /**
     * Annotation map, created in state 1 of this module's init and then passed to
     * AnnotationUtils.processAnnotations once for each type.
     */
    public static MapValue $annotation_data;

    public static final BLock $lock$annotation_data = new BLock();

    public static boolean serviceEPAvailable = false;

    @Override
    public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "$anonType$0": {
                $value$_anonType_0 recordValue = new $value$_anonType_0($type$$anonType$0);
                $value$_anonType_0.$init(new Strand(null), recordValue);
                return recordValue;
            }
            case "$anonType$2": {
                $value$_anonType_2 recordValue = new $value$_anonType_2($type$$anonType$2);
                $value$_anonType_2.$init(new Strand(null), recordValue);
                return recordValue;
            }
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent, Map<String, Object> properties, Object[] paramValues) {
        switch (objectName) {
            case "ArrayIterator": {
                ObjectValue objectValue = new $value$ArrayIterator((BObjectType) $type$ArrayIterator);
                Object initResult = objectValue.call(new Strand(scheduler, parent, properties), "__init", paramValues);
                if (initResult instanceof ErrorValue) {
                    throw (ErrorValue) initResult;
                }
                return objectValue;
            }
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Runs the module as a program in this order: load configurations from args, start listeners,
     * register a shutdown hook, then schedule init and start as separate functions on one
     * scheduler. If init panics, its error is handled and start never runs. Listeners are stopped
     * only when both phases finish without a panic.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The one-slot array is the argument array handed to the lambda, which reads its Strand
        // from args[0].
        FutureValue initFuture = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Each suspended phase function pushes one frame into this 100-slot array at resumeIndex.
        initFuture.strand.frames = new Object[100];
        // The future's panic and result are read immediately after start() returns.
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        // Start is scheduled on the same scheduler, and only after init's result has been handled.
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        LaunchUtils.stopListeners(false);
    }

    /**
     * These adapters let the scheduler call the phase functions through FPValue, which passes
     * arguments as an Object array with the strand in slot 0.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_array__stop_(Object[] args) {
        ballerina_lang_array__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    /**
     * All four descriptors are allocated empty first so that the populate methods can refer to
     * each other's types. For example, $anonType$1's next returns $anonType$0|nil.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.array", ""), 2049, true, 0);
        $type$$anonType$1 = new BObjectType("$anonType$1", new BPackage("ballerina", "lang.array", ""), 6145);
        $type$$anonType$2 = new BRecordType("$anonType$2", new BPackage("ballerina", "lang.array", ""), 2049, true, 0);
        $type$ArrayIterator = new BObjectType("ArrayIterator", new BPackage("ballerina", "lang.array", ""), 0);
    }

    /**
     * $anonType$0 and $anonType$2 have the same shape: a single field named value of type
     * any|error, and no rest field type.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType recordType = (BRecordType) $type$$anonType$0;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), "value", 257));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * Gives the object no fields and a single attached function, next. next takes no arguments and
     * returns $anonType$0 or nil, so $anonType$0 must already exist from $createTypeInstances.
     */
    public static void $populate$type$$anonType$1() {
        BObjectType objectType = (BObjectType) $type$$anonType$1;
        objectType.setFields(new LinkedHashMap<>());
        objectType.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("next", (BObjectType) $type$$anonType$1, new BFunctionType(new BType[0], new BUnionType(new BType[]{$type$$anonType$0, BTypes.typeNull}, 1)), 8388745)});
    }

    public static void $populate$type$$anonType$2() {
        BRecordType recordType = (BRecordType) $type$$anonType$2;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), "value", 257));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * Gives ArrayIterator the field m and an __init that takes one open any|error array and
     * returns nil. It also adds next, which returns an $anonType$2 record or nil.
     */
    public static void $populate$type$ArrayIterator() {
        BObjectType objectType = (BObjectType) $type$ArrayIterator;
        Map<String, BField> fields = new LinkedHashMap<>();
        // array size -1 marks an open (unsealed) array
        fields.put("m", new BField(new BArrayType(new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1), "m", 1024));
        objectType.setFields(fields);
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$ArrayIterator, new BFunctionType(new BType[]{new BArrayType(new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1)}, BTypes.typeNull), 8388617));
        objectType.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("next", (BObjectType) $type$ArrayIterator, new BFunctionType(new BType[0], new BUnionType(new BType[]{$type$$anonType$2, BTypes.typeNull}, 1)), 8388619)});
    }

    /**
     * Order matters: the populate methods cast and reference the shared static fields, so the
     * instances must exist before any of them runs.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$$anonType$0();
        $populate$type$$anonType$1();
        $populate$type$$anonType$2();
        $populate$type$ArrayIterator();
    }

    /**
     * Builds the types before registering the value factory, so the factory becomes reachable only
     * after its type fields are set.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.array", "", new ___init());
    }

    /**
     * Stops this module first and then lang.annotations, each as a consumer on a new scheduler. A
     * panic in this module's stop is logged and the annotations stop is skipped; a panic in the
     * annotations stop is only logged.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue stopFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_array__stop_, null), null);
        stopFuture.strand.frames = new Object[100];
        stopFuture.strand.scheduler.start();
        if (stopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(stopFuture.panic);
            return;
        }
        FutureValue annotationsStopFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        annotationsStopFuture.strand.frames = new Object[100];
        annotationsStopFuture.strand.scheduler.start();
        if (annotationsStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(annotationsStopFuture.panic);
        }
    }

    /**
     * State 0 runs $currentModuleInit. If the strand yields there, the switch breaks and the frame
     * saved below records state 0, so a resumed call runs $currentModuleInit again. Otherwise
     * control falls through to create the annotation map and process annotations, returning null.
     * States 2 to 7 skip creating the map, and any unknown state only pushes a frame.
     */
    public static Object ballerina_lang_array__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with an error before any state is read or changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pre-decrementing pops the topmost frame, which pairs with the post-increment push at
            // the end of the function.
            ballerina_lang_array__init_Frame frame = (ballerina_lang_array__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                $currentModuleInit(strand);
                if (strand.isYielded()) {
                    break;
                }
                // fall through
            case 1:
                $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                // fall through
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Annotations are processed for the union types used in the module as well as for
                // each of the four declared types.
                AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1));
                AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1));
                AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 5));
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$0);
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$2);
                AnnotationUtils.processAnnotations($annotation_data, $type$ArrayIterator);
                return result;
            default:
                break;
        }
        // save the current state so the function can resume later
        ballerina_lang_array__init_Frame frame = new ballerina_lang_array__init_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The start phase has no work: states 0 to 5 return null straight away, and only an unknown
     * state pushes a frame.
     */
    public static Object ballerina_lang_array__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_array__start_Frame frame = (ballerina_lang_array__start_Frame) strand.frames[--strand.resumeIndex];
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
                return result;
            default:
                break;
        }
        ballerina_lang_array__start_Frame frame = new ballerina_lang_array__start_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Mirrors the start phase: states 0 to 5 return with nothing done, and any other state saves a
     * frame holding a null result.
     */
    public static void ballerina_lang_array__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_array__stop_Frame frame = (ballerina_lang_array__stop_Frame) strand.frames[--strand.resumeIndex];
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
                return;
            default:
                break;
        }
        ballerina_lang_array__stop_Frame frame = new ballerina_lang_array__stop_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Initializes lang.annotations first and then this module. state is set to 1 before this
     * module's init is called. A yield there therefore saves state 1, and the resumed call skips
     * the annotations init. A yield in the annotations init saves state 0 instead. This module's
     * init result is returned whether or not it is an error.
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
            isError = frame._0;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // fall through
            case 1:
                state = 1;
                result = ballerina_lang_array__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);
                return result;
            // States 2 to 5 return null without running either module's init.
            case 2:
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        // On a yield, the result, the error flag and the state are saved so that the next call
        // picks up at the same step.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Has the same two-step shape as $moduleInit, running the lang.annotations start and then this
     * module's start. It returns null on every path, because this module's start yields null and a
     * yield or an unknown state also returns the initial null.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the error flag along with the state, matching the fields written to the
            // frame below.
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            isError = frame._0;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // fall through
            case 1:
                state = 1;
                result = ballerina_lang_array__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, BTypes.typeError);
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
