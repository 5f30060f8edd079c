/*
 * Boots and shuts down the lang.int module on Ballerina's strand scheduler. main runs two phases
 * one after the other, $moduleInit and then $moduleStart, each on a fresh strand of one Scheduler.
 * Each phase runs the lang_annotations step first and this module's step second, so the dependency
 * is set up before lang.int. Every step is a resumable state machine: when the strand yields, it
 * pushes a frame holding its state onto strand.frames and returns, and on re-entry it pops that
 * frame and continues from the saved state. $moduleStop runs the two stop steps in the reverse
 * order, lang.int before lang_annotations.
 */
package ballerina.lang_int;

import java.util.Map;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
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
 * ValueCreator that $currentModuleInit registers for this module. It defines no record or object
 * types, so both factory methods throw for every name.
 */
public class ___init extends ValueCreator {

    /**
     * Set to a new empty map of any-typed values in case 1 of ballerina_lang_int__init_, and stays
     * null until that case runs.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();

    public static boolean serviceEPAvailable = false;

    @Override
    public MapValue createRecordValue(String recordTypeName) {
        // With no cases, every recordTypeName reaches the throw; a null name fails earlier, with a
        // NullPointerException from the string switch itself.
        switch (recordTypeName) {
        }
        throw new BLangRuntimeException("No such field or method: " + recordTypeName);
    }
    @Override
    public ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand strand, Map valueMap, Object[] args) {
        // Every objectTypeName ends in the exception below, and scheduler, strand, valueMap and
        // args are never read.
        switch (objectTypeName) {
        }
        throw new BLangRuntimeException("No such field or method: " + objectTypeName);
    }

    /**
     * Sets up configuration and listeners, then runs module init and module start to completion
     * one after the other before it stops the listeners.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Object result;
        Scheduler scheduler = new Scheduler(false);
        // The one-element array is the argument list for the lambda, which casts slot 0 to Strand;
        // the result type any lets init hand back either nil or an error value.
        FutureValue futureValue = scheduler
                .scheduleFunction(new Object[1],
                        new FPValue<Object[], Object>(___init::$lambda$$moduleInit$, null),
                        null, BTypes.typeAny);
        // These 100 slots bound how many frames can be saved on this strand. Each nested call that
        // yields pushes one frame, and resumeIndex points at the next free slot.
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // A panic returns from main at once: the start phase never runs and stopListeners is not
        // called.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        result = futureValue.result;
        // $moduleInit returns the init result whether or not it is an error value, and that result
        // is handed on here.
        RuntimeUtils.handleRuntimeReturnValues(result);

        // Reuses the same scheduler on a new strand that runs $moduleStart, with its own 100-slot
        // frame array.
        futureValue = scheduler
                .scheduleFunction(new Object[1],
                        new FPValue<Object[], Object>(___init::$lambda$$moduleStart$, null),
                        null, BTypes.typeAny);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        result = futureValue.result;
        RuntimeUtils.handleRuntimeReturnValues(result);
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters from the Object[] calling convention of FPValue: each one casts args[0] to Strand
     * and forwards to the matching strand-taking method.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_int__stop_(Object[] args) {
        ballerina_lang_int__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static void $createTypeInstances() {
    }

    public static void $createTypes() {
        $createTypeInstances();
    }

    /**
     * Creates the types, then registers a new ___init as the ValueCreator for org "ballerina" and
     * module "lang.int", with an empty third argument.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.int", "", new ___init());
        return;
    }

    /**
     * Runs both stop steps on a new Scheduler(1, false), each as a consumer that yields no result.
     * If a step panics, the panic goes to RuntimeUtils.silentlyLogBadSad and the method returns at
     * once, so a panic in the lang.int stop step skips the lang_annotations stop step.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue futureValue = scheduler.scheduleConsumer(new Object[1],
                        new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_int__stop_, null),
                        null);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
            return;
        }

        futureValue = scheduler.scheduleConsumer(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
            return;
        }
    }

    /**
     * Init step for lang.int. State 0 runs $currentModuleInit and, if that did not yield, falls
     * through to case 1, which creates $annotation_data, and then through cases 2 to 7 to return
     * null.
     */
    public static Object ballerina_lang_int__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // On resume, the top frame is popped, so resumeIndex drops by one (from 1 to 0 for a
        // single saved frame). Only state is kept: the _ret read here is local to this block and
        // is discarded.
        if (strand.resumeIndex > 0) {
            ballerina_lang_int__init_Frame currentFrame =
                 ((ballerina_lang_int__init_Frame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._0;
            state = currentFrame.state;
        }
        Object _ret = null;
        switch (state) {
        case 0:
            state = 0;
            $currentModuleInit(strand);

            // A yield inside $currentModuleInit is saved with state 0, so the resumed call runs
            // $currentModuleInit again before it reaches case 1.
            if (strand.isYielded()) {
                ballerina_lang_int__init_Frame currentFrame = new ballerina_lang_int__init_Frame();

                currentFrame._0 = _ret;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        // There is no break here: a finished case 0 falls into case 1, so $annotation_data is
        // created only after the ValueCreator is registered.
        case 1:
            $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            _ret = null;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
            break;
        // Any state outside 0 to 7 is pushed back unchanged and null is returned, which leaves the
        // frame in place for the next resume.
        default: {
            ballerina_lang_int__init_Frame currentFrame = new ballerina_lang_int__init_Frame();

            currentFrame._0 = _ret;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Start step for lang.int: states 0 to 5 just break and return null, so only the cancel check
     * and the frame handling do any work.
     */
    public static Object ballerina_lang_int__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_int__start_Frame currentFrame =
                 ((ballerina_lang_int__start_Frame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._0;
            state = currentFrame.state;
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
        default: {
            ballerina_lang_int__start_Frame currentFrame = new ballerina_lang_int__start_Frame();

            currentFrame._0 = _ret;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Stop step with the same shape as the start step: states 0 to 5 do nothing, and any other
     * state is pushed back onto strand.frames.
     */
    public static void ballerina_lang_int__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_int__stop_Frame currentFrame =
                 ((ballerina_lang_int__stop_Frame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._0;
            state = currentFrame.state;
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
        default: {
            ballerina_lang_int__stop_Frame currentFrame = new ballerina_lang_int__stop_Frame();

            currentFrame._0 = _ret;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return;
        }
        }

        return;
    }

    /**
     * Init-phase driver. State 0 runs the lang_annotations init and discards its return value.
     * State 1 runs ballerina_lang_int__init_ and records in __temp_err whether its result is an
     * error value. Example: if the lang.int init yields, it pushes its frame at index 0, this
     * method pushes state 1 at index 1, and resumeIndex becomes 2. On resume this method pops
     * index 1 and jumps to case 1, which skips the lang_annotations init, and the inner call then
     * pops index 0.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        boolean __temp_err = false;
        // Restores __temp_err from _0 and the saved state; the restored _ret is local to this
        // block, so the outer _ret starts again at null.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame currentFrame =
                 (($moduleInitFrame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._ret;
            __temp_err = currentFrame._0;
            state = currentFrame.state;
        }
        Object _ret = null;
        switch (state) {
        case 0:
            state = 0;
            ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);

            if (strand.isYielded()) {
                $moduleInitFrame currentFrame = new $moduleInitFrame();

                currentFrame._ret = _ret;
                currentFrame._0 = __temp_err;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            state = 1;
            _ret = ballerina_lang_int__init_(strand);

            if (strand.isYielded()) {
                $moduleInitFrame currentFrame = new $moduleInitFrame();

                currentFrame._ret = _ret;
                currentFrame._0 = __temp_err;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }

            __temp_err = TypeChecker.checkIsType(_ret, BTypes.typeError);
        // A result that is not an error value returns here. An error value falls through cases 3
        // to 5 to the final return, so _ret comes back in both cases.
        case 2:
            if (!__temp_err) {
                return _ret;
            }
        case 3:
        case 4:
        case 5:
            break;
        default: {
            $moduleInitFrame currentFrame = new $moduleInitFrame();

            currentFrame._ret = _ret;
            currentFrame._0 = __temp_err;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Start-phase driver with the same shape as $moduleInit: the lang_annotations start runs at
     * state 0, the lang.int start runs at state 1, and the result is checked against the error
     * type and then returned on either branch.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        boolean __temp_err = false;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame currentFrame =
                 (($moduleStartFrame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._ret;
            __temp_err = currentFrame._0;
            state = currentFrame.state;
        }
        Object _ret = null;
        switch (state) {
        case 0:
            state = 0;
            ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);

            if (strand.isYielded()) {
                $moduleStartFrame currentFrame = new $moduleStartFrame();

                currentFrame._ret = _ret;
                currentFrame._0 = __temp_err;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            state = 1;
            _ret = ballerina_lang_int__start_(strand);

            if (strand.isYielded()) {
                $moduleStartFrame currentFrame = new $moduleStartFrame();

                currentFrame._ret = _ret;
                currentFrame._0 = __temp_err;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }

            __temp_err = TypeChecker.checkIsType(_ret, BTypes.typeError);
        case 2:
            if (!__temp_err) {
                return _ret;
            }
        case 3:
        case 4:
        case 5:
            break;
        default: {
            $moduleStartFrame currentFrame = new $moduleStartFrame();

            currentFrame._ret = _ret;
            currentFrame._0 = __temp_err;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

}
