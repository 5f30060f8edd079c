/*
 * Sets up the lang.object module at run time: it builds the Listener object type with its five
 * attached function signatures, registers a value creator for the module, and provides init, start
 * and stop entry points. main schedules module init and then module start, and stops at the first
 * panic; $moduleStop runs this module's stop and then the annotations module's stop. The init,
 * start and stop methods are resumable state machines on a Strand. When strand.resumeIndex > 0
 * they pop a saved frame to recover their state, and when the strand yields they push a new frame
 * so a later call re-enters at the same step. Init sets the shared statics $type$Listener and
 * $annotation_data, and annotation processing reads them.
 */
package ballerina.lang_object;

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
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * Module initializer and value creator of the ballerina/lang.object module.
 */

public class ___init extends ValueCreator {

    /**
     * Null until $createTypes runs; $createTypeInstances creates the shell and
     * $populate$type$Listener fills it.
     */
    public static BType $type$Listener;
    /**
     * Created in state 1 of ballerina_lang_object__init_ as a map whose values are typed any, then
     * passed with the Listener type to AnnotationUtils.processAnnotations.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * The switch has no cases, so every type name ends in BLangRuntimeException; a null typeName
     * throws NullPointerException from hashCode before that.
     */
    @Override
    public MapValue createRecordValue(String typeName) {
        switch (typeName.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * With an empty switch, every request throws BLangRuntimeException naming the type; the
     * scheduler, strand, globals and init values are not read.
     */
    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, 
            Strand strand, Map globalVars, Object[] initValues) {
        switch (typeName.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Configuration comes from args and listeners are started before any module code runs. Init
     * and start then run one after the other on the same Scheduler, and each blocks in
     * scheduler.start() until it finishes.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The one-element array is the argument list; $lambda$$moduleInit$ casts slot 0 to Strand.
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>
                (___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Each nested call that yields pushes one frame at strand.frames[resumeIndex++], so
        // nesting deeper than 100 would index past this array.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // A panic in init returns here, so module start is never scheduled and stopListeners is
        // not reached.
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Start reuses the scheduler that ran init, so it runs only after init has returned
        // without panic.
        future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>
                (___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Reached only when both init and start finished without a panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the Object[] calling convention of FPValue to the Strand-taking method; the other
     * lambdas below do the same.
     */
    public static Object $lambda$$moduleInit$(Object[] objects) {
        return $moduleInit((Strand) objects[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] objects) {
        return $moduleStart((Strand) objects[0]);
    }

    public static void $lambda$ballerina_lang_object__stop_(Object[] objects) {
        ballerina_lang_object__stop_((Strand) objects[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] objects) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) objects[0]);
    }

    /**
     * Creates the type without fields or functions so that $populate$type$Listener can refer to it
     * from the signatures of its own attached functions.
     */
    public static void $createTypeInstances() {
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "lang.object", ""), 4097);
    }

    /**
     * Listener gets an empty field map. __attach takes a service and a string-or-nil name,
     * __detach takes a service, and the three lifecycle functions take no arguments; all five
     * return error-or-nil.
     */
    public static void $populate$type$Listener() {
        BObjectType type = (BObjectType) $type$Listener;
        type.setFields(new LinkedHashMap<>());
        AttachedFunction[] functions = new AttachedFunction[5];
        functions[0] = new AttachedFunction("__attach", (BObjectType) $type$Listener, new BFunctionType(new BType[] { BTypes.typeAnyService, new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }, 7) }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 8388745);
        functions[1] = new AttachedFunction("__detach", (BObjectType) $type$Listener, new BFunctionType(new BType[] { BTypes.typeAnyService }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 8388745);
        functions[2] = new AttachedFunction("__start", (BObjectType) $type$Listener, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 8388745);
        functions[3] = new AttachedFunction("__gracefulStop", (BObjectType) $type$Listener, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 8388745);
        functions[4] = new AttachedFunction("__immediateStop", (BObjectType) $type$Listener, new BFunctionType(new BType[] {  }, new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5)), 8388745);
        type.setAttachedFunctions(functions);
    }

    /**
     * Order matters: populate casts $type$Listener, which would still be null if the instance were
     * not created first.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Listener();
    }

    /**
     * Registers the value creator under ("ballerina", "lang.object", "") only after the types
     * exist.
     */
    public static void $currentModuleInit(Strand strand) {// Create module level types
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.object", "", new ___init());
    }

    /**
     * Runs on its own Scheduler, separate from main's. This module's stop runs before the
     * annotations module's stop. A panic is logged through RuntimeUtils and stops the sequence, so
     * the annotations stop is skipped in that case.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>
                (___init::$lambda$ballerina_lang_object__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>
                (___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
    }

    /**
     * If $currentModuleInit yields, state is still 0 when the frame is saved, so the resumed call
     * enters case 0 again. On completion, case 0 falls through to create the annotation map and
     * then process annotations. The result is always null.
     */
    public static Object ballerina_lang_object__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Decrementing resumeIndex pops the most recent frame, so frames must be popped in reverse
        // order of the pushes made when yielding.
        if (strand.resumeIndex > 0) {
            ballerina_lang_object__init_Frame ___initFrame = (ballerina_lang_object__init_Frame) strand.frames[--strand.resumeIndex];
            Object _ret = ___initFrame._0;
            state = ___initFrame.state;
        }
        Object _ret = null;
        switch (state) {
            case 0:
                $currentModuleInit(strand);
                if (strand.isYielded()) {
                    break;
                }
                // fall through
            case 1:
                $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                _ret = null;
                // fall through
            case 2:
            // States 2 to 7 skip straight to annotation processing; the path from state 0 or 1
            // also ends here, so every non-yielding call processes annotations once.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
                return _ret;
            default:
                break;
        }
        // the strand yielded: remember where to resume
        ballerina_lang_object__init_Frame ___initFrame = new ballerina_lang_object__init_Frame();
        // Saving the state lets the next call, which finds resumeIndex > 0, jump back into the
        // switch at the step that yielded.
        ___initFrame._0 = _ret;
        ___initFrame.state = state;
        // Writes at the current index and then increments it, mirroring the pre-decrement pop at
        // the top of this method.
        strand.frames[strand.resumeIndex++] = ___initFrame;
        return _ret;
    }

    /**
     * States 0 to 5 do nothing and return null. Only a restored state outside that range pushes a
     * frame, carrying that same state, and returns.
     */
    public static Object ballerina_lang_object__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_object__start_Frame ___startFrame = (ballerina_lang_object__start_Frame) strand.frames[--strand.resumeIndex];
            Object _ret = ___startFrame._0;
            state = ___startFrame.state;
        }
        Object _ret = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    ballerina_lang_object__start_Frame ___startFrame = new ballerina_lang_object__start_Frame();
                    ___startFrame._0 = _ret;
                    ___startFrame.state = state;
                    strand.frames[strand.resumeIndex++] = ___startFrame;
                    return _ret;
                }
        }
        return _ret;
    }

    /**
     * Same shape as ballerina_lang_object__start_ but with no result: states 0 to 5 return at
     * once, and any other state re-saves its frame.
     */
    public static void ballerina_lang_object__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_object__stop_Frame ___stopFrame = (ballerina_lang_object__stop_Frame) strand.frames[--strand.resumeIndex];
            Object _ret = ___stopFrame._0;
            state = ___stopFrame.state;
        }
        Object _ret = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    ballerina_lang_object__stop_Frame ___stopFrame = new ballerina_lang_object__stop_Frame();
                    ___stopFrame._0 = _ret;
                    ___stopFrame.state = state;
                    strand.frames[strand.resumeIndex++] = ___stopFrame;
                    return;
                }
        }
    }

    /**
     * Initializes the annotations module first and then this module. For example, if
     * ballerina_lang_object__init_ yields, state is already 1, so the saved frame resumes at case
     * 1 and the annotations init is not run a second time.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame ___initFrame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            Object _ret = ___initFrame._ret;
            isError = ___initFrame._0;
            state = ___initFrame.state;
        }
        Object _ret = null;
        switch (state) {
            case 0:
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // fall through
            case 1:
                // Set before the call so a yield inside it records step 1 rather than step 0.
                state = 1;
                _ret = ballerina_lang_object__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // isError records whether the result is an error value; the value is returned
                // either way.
                isError = TypeChecker.checkIsType(_ret, BTypes.typeError);
                return _ret;
            // These states return null without running either init.
            case 2:
            case 3:
            case 4:
            case 5:
                return _ret;
            default:
                break;
        }
        // the strand yielded: remember where to resume
        $moduleInitFrame ___initFrame = new $moduleInitFrame();
        ___initFrame._ret = _ret;
        ___initFrame._0 = isError;
        ___initFrame.state = state;
        strand.frames[strand.resumeIndex++] = ___initFrame;
        return _ret;
    }

    /**
     * Mirrors $moduleInit: the annotations module starts first, then this module. state = 1 is set
     * before the second call so a yield there resumes without restarting the annotations module.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame ___startFrame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            Object _ret = ___startFrame._ret;
            isError = ___startFrame._0;
            state = ___startFrame.state;
        }
        Object _ret = null;
        switch (state) {
            case 0:
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // fall through
            case 1:
                // Recorded before the call so a yield inside ballerina_lang_object__start_ saves
                // step 1.
                state = 1;
                _ret = ballerina_lang_object__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(_ret, BTypes.typeError);
                return _ret;
            case 2:
            case 3:
            case 4:
            case 5:
                return _ret;
            default:
                break;
        }
        // the strand yielded: remember where to resume
        $moduleStartFrame ___startFrame = new $moduleStartFrame();
        ___startFrame._ret = _ret;
        ___startFrame._0 = isError;
        ___startFrame.state = state;
        strand.frames[strand.resumeIndex++] = ___startFrame;
        return _ret;
    }
}
