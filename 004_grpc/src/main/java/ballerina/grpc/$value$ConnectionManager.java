/*
 * Backs a gRPC connection-manager object whose only field, poolConfig, holds a pool configuration
 * record. __init builds a PoolConfiguration, runs its record initialiser and stores it in
 * poolConfig. It then reads the record back and passes it, with true, to initGlobalPool through
 * the name-based call dispatcher, and initGlobalPool hands it to the native InitGlobalPool
 * routine. getPoolConfiguration returns the stored record. Each method can suspend its strand by
 * pushing a frame of its locals and state onto the strand's frame array, and on resume pops that
 * frame to continue from the saved state.
 */
package ballerina.grpc;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.clientendpoint.InitGlobalPool;

public class $value$ConnectionManager extends AbstractObjectValue implements ObjectValue {
    /**
     * Pool configuration record, set by __init and otherwise read and written only through get and
     * set by name; null until __init has run.
     */
    MapValue poolConfig;
    public final BLock $lockpoolConfig = new BLock();

    /**
     * Passes poolConfigurations to the native pool initialiser, suspending the strand and resuming
     * it later if that call yields; flag is only carried through the saved frame.
     */
    public void initGlobalPool(Strand externalStrand, MapValue poolConfigurations, boolean flag) {
        externalStrand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any work, so a cancelled strand fails with a cancelled-future error
        // instead of starting the native call.
        if (externalStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (externalStrand.resumeIndex > 0) {
            // Pops the most recent frame: resumeIndex counts saved frames, so it is decremented
            // before indexing.
            ConnectionManager_initGlobalPoolFrame frame = (ConnectionManager_initGlobalPoolFrame) externalStrand.frames[--externalStrand.resumeIndex];
            poolConfigurations = frame._2;
            flag = frame._syn0;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                // When the native call yielded earlier, the resumed strand is still flagged as
                // blocked on an external call; clearing the flag and skipping the call keeps the
                // pool from being initialised a second time.
                if (externalStrand.isBlockedOnExtern()) {
                    externalStrand.blockedOnExtern = false;
                } else {
                    InitGlobalPool.initGlobalPool(externalStrand, this, poolConfigurations);
                }
                // Not yielded means the native call finished synchronously, so there is nothing to
                // save.
                if (!externalStrand.isYielded()) {
                    int nextState = 1;
                    return;
                }
                // Yielded: break with state still 0 so the frame below records it, and the resumed
                // call takes the blocked-on-extern branch.
                break;
            case 1:
                {
                    int nextState = 1;
                    return;
                }
            default:
                break;
        }
        // Save locals so the call can be resumed after yielding
        ConnectionManager_initGlobalPoolFrame frame = new ConnectionManager_initGlobalPoolFrame();
        frame._2 = poolConfigurations;
        frame._syn0 = flag;
        frame.state = state;
        // Post-increment leaves resumeIndex pointing past this frame, matching the pre-decrement
        // pop above.
        externalStrand.frames[externalStrand.resumeIndex++] = frame;
    }

    /**
     * Returns the current poolConfig record, or null if __init has not yet set it.
     */
    public MapValue getPoolConfiguration(Strand externalStrand) {
        externalStrand.updateChannelDetails(new ChannelDetails[0]);
        if (externalStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue savedConfig = null;
        ObjectValue savedSelf = null;
        String savedField = null;
        int state = 0;
        if (externalStrand.resumeIndex > 0) {
            ConnectionManager_getPoolConfigurationFrame frame = (ConnectionManager_getPoolConfigurationFrame) externalStrand.frames[--externalStrand.resumeIndex];
            savedConfig = frame._2;
            savedSelf = frame._3;
            savedField = frame._4;
            state = frame.state;
        }
        MapValue retVal = null;
        switch (state) {
            case 0:
                {
                    // Reads through get by name; case 0 then falls through to case 1, whose break
                    // skips the frame save and reaches the final return of retVal.
                    retVal = (MapValue) this.get("poolConfig");
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                    int exitState = 4;
                    break;
                }
            case 2:
                {
                    int nextState = 2;
                }
            case 3:
                {
                    int nextState = 3;
                    int exitState = 4;
                    break;
                }
            case 4:
                {
                    int nextState = 4;
                    break;
                }
            case 5:
                break;
            // Reached only for a resumed state outside 0 to 5; it saves the locals and returns
            // null without reading the field.
            default:
                {
                    ConnectionManager_getPoolConfigurationFrame frame = new ConnectionManager_getPoolConfigurationFrame();
                    frame._2 = savedConfig;
                    frame._3 = savedSelf;
                    frame._4 = savedField;
                    frame.state = state;
                    externalStrand.frames[externalStrand.resumeIndex++] = frame;
                    return retVal;
                }
        }
        int nextState = 5;
        return retVal;
    }

    /**
     * Builds a PoolConfiguration, runs its initialiser, stores it as poolConfig, then calls
     * initGlobalPool with it and true.
     */
    public void __init(Strand externalStrand) {
        externalStrand.updateChannelDetails(new ChannelDetails[0]);
        if (externalStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue newConfig = null;
        ObjectValue target = null;
        String fieldName = null;
        ObjectValue callee = null;
        MapValue currentConfig = null;
        ObjectValue source = null;
        String sourceField = null;
        Object callResult = null;
        Object extraResult = null;
        int state = 0;
        if (externalStrand.resumeIndex > 0) {
            ConnectionManager___initFrame frame = (ConnectionManager___initFrame) externalStrand.frames[--externalStrand.resumeIndex];
            newConfig = frame._2;
            target = frame._3;
            fieldName = frame._4;
            callee = frame._5;
            currentConfig = frame._6;
            source = frame._7;
            sourceField = frame._8;
            callResult = frame._9;
            extraResult = frame._10;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    $value$PoolConfiguration configuration = new $value$PoolConfiguration(___init.$type$PoolConfiguration);
                    // The record's initialiser runs on the new value before it is stored and
                    // passed on.
                    $value$PoolConfiguration.$init(externalStrand, configuration);
                    newConfig = configuration;
                    target = this;
                    fieldName = "poolConfig";
                    target.set(fieldName, newConfig);
                    callee = this;
                    source = this;
                    sourceField = "poolConfig";
                    // The argument is read back through get, so it is whatever set stored rather
                    // than the local newConfig.
                    currentConfig = (MapValue) source.get(sourceField);
                    callResult = null;
                    int nextState = 0;
                }
            case 1:
                {
                    // State 1 is set before the call so that, if it yields, the saved frame
                    // resumes here and repeats the call, which then finds its own frame.
                    state = 1;
                    Object[] args = new Object[2];
                    args[0] = currentConfig;
                    args[1] = true;
                    // Dispatched through call by name, which unboxes the Boolean second argument
                    // for initGlobalPool.
                    callee.call(externalStrand, "initGlobalPool", args);
                    // A yielding initGlobalPool has already pushed its frame, so this frame lands
                    // above it; on resume this method pops first and the repeated call pops the
                    // inner frame, keeping the stack order.
                    if (externalStrand.isYielded()) {
                        break;
                    }
                    Object callReturn = null;
                }
            case 2:
                {
                    int nextState = 2;
                }
            // Without a yield, control falls through case 2 into case 3 and returns without saving
            // a frame.
            case 3:
                {
                    int nextState = 3;
                    int exitState = 6;
                    int finalState = 7;
                    return;
                }
            case 4:
                {
                    int nextState = 4;
                }
            case 5:
                {
                    int nextState = 5;
                    int exitState = 6;
                    int finalState = 7;
                    return;
                }
            case 6:
                {
                    int nextState = 6;
                    int finalState = 7;
                    return;
                }
            case 7:
                {
                    int nextState = 7;
                    return;
                }
            default:
                break;
        }
        // Only a yield in case 1 or an unknown state reaches here; every local is saved together
        // with the current state.
        ConnectionManager___initFrame frame = new ConnectionManager___initFrame();
        frame._2 = newConfig;
        frame._3 = target;
        frame._4 = fieldName;
        frame._5 = callee;
        frame._6 = currentConfig;
        frame._7 = source;
        frame._8 = sourceField;
        frame._9 = callResult;
        frame._10 = extraResult;
        frame.state = state;
        externalStrand.frames[externalStrand.resumeIndex++] = frame;
    }

    public $value$ConnectionManager(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "initGlobalPool":
                initGlobalPool(strand, (MapValue) args[0],
                        (Boolean) args[1]);
                return null;
            case "getPoolConfiguration":
                return getPoolConfiguration(strand);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "poolConfig":
                return poolConfig;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The inherited update check runs before the name is matched, so it also runs for names
        // that then throw.
        checkFieldUpdate(name, value);
        switch (name) {
            case "poolConfig":
                // The cast means a value that is not a MapValue raises ClassCastException.
                poolConfig = (MapValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
