/*
 * Program entry and lifecycle functions of module_push. main runs module init and then module
 * start, each on the scheduler. It checks each future for a panic before going on. The state
 * functions take a saved frame from strand.frames when resumeIndex is above zero. They push a new
 * frame only on the paths that do not return at once. Every state these functions can hold returns
 * at once.
 */
package ballerina.module_push;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;

/**
 * The lifecycle of the module_push module: its program entry, module init, start and stop. The
 * module keeps no state that these steps set up, so each of them returns nil.
 */
public class ___init {

    /**
     * Reads the configuration, registers the stop on shutdown, then runs module init and start. A
     * panic or error of init ends the program before start runs.
     */
    public static void main(String[] args) {
        // Configuration is read from the arguments before anything is scheduled.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before init runs, so it is in place whatever init or start do.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // Slot 0 of the new Object[1] holds the strand that the lambda reads.
        FutureValue initFuture = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        scheduler.start();
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        // The same scheduler is started a second time, now only for the start function.
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        // Listeners are stopped only on the normal path; both panic returns skip this.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts FPValue's Object[] form to the typed function, with the strand in slot 0.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    public static void $lambda$ballerina_module_push__stop_(Object[] args) {
        ballerina_module_push__stop_((Strand) args[0]);
    }

    /**
     * Runs the module stop on its own scheduler; a panic is logged, not thrown.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        // scheduleConsumer is used because the stop function returns nothing.
        FutureValue stopFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_module_push__stop_, null), null);
        scheduler.start();
        if (stopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(stopFuture.panic);
        }
    }

    public static Object ballerina_module_push__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any state is read.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        // A resumeIndex above zero means a frame was saved earlier. The pre-decrement pops it.
        if (strand.resumeIndex > 0) {
            ballerina_module_push__init_Frame frame = (ballerina_module_push__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        // States 0 through 5 all return the result. For example, a fresh call has state 0, returns
        // null and pushes no frame. Only a state above 5 reaches the frame push.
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
        ballerina_module_push__init_Frame frame = new ballerina_module_push__init_Frame();
        frame._0 = result;
        frame.state = state;
        // The post-increment push leaves the frame where the next resume's pre-decrement will find
        // it.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The module has no start work and nothing in it can yield, so it keeps no frame.
     */
    public static Object ballerina_module_push__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }

    public static void ballerina_module_push__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Same resume pattern as init, but with no result to save.
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_module_push__stop_Frame frame = (ballerina_module_push__stop_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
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
        ballerina_module_push__stop_Frame frame = new ballerina_module_push__stop_Frame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            isError = frame._0;
            result = frame._ret;
            state = frame.state;
        }
        // State 0 runs the module's init. If the strand did not yield, its result is returned
        // directly.
        if (state == 0) {
            result = ballerina_module_push__init_(strand);
            if (!strand.isYielded()) {
                isError = TypeChecker.checkIsType(result, BTypes.typeError);
                return result;
            }
        }
        // Reached when init yielded. A frame with state 0 is saved, so a resume calls init again.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            isError = frame._0;
            result = frame._ret;
            state = frame.state;
        }
        // Same pattern as $moduleInit, applied to the start function.
        if (state == 0) {
            result = ballerina_module_push__start_(strand);
            if (!strand.isYielded()) {
                isError = TypeChecker.checkIsType(result, BTypes.typeError);
                return result;
            }
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
