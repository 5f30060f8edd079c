/*
 * Backs a listener object whose lifecycle methods can suspend and resume on a Strand. __init
 * stores the port and config fields and then calls initEndpoint. __attach forwards to register,
 * while __start and __immediateStop forward to start and stop, each by name through the call
 * dispatcher. The four leaf methods hand this object to the gRPC service-endpoint natives
 * InitEndpoint, Register, Start and Stop. When a nested call leaves the strand yielded, a method
 * saves its locals and a state number in a frame on strand.frames and returns; on re-entry with
 * resumeIndex above zero it pops that frame and jumps back to the saved state.
 */
package ballerina.grpc;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.serviceendpoint.InitEndpoint;
import org.belmezo.net.grpc.nativeimpl.serviceendpoint.Register;
import org.belmezo.net.grpc.nativeimpl.serviceendpoint.Start;
import org.belmezo.net.grpc.nativeimpl.serviceendpoint.Stop;

/**
 * Object value exposing two fields, port and config, and ten methods, all looked up by name
 * through get, set and call rather than by direct Java access.
 */
public class $value$Listener extends AbstractObjectValue implements ObjectValue {

    /**
     * Only records the object type; port stays 0 and config stays null until __init or set assigns
     * them.
     */
    public $value$Listener(BObjectType __bType) {
        super(__bType);
    }

    /**
     * Listener port kept as a long; set converts any incoming value with TypeChecker.anyToInt.
     */
    long port;
    public final BLock $lockport = new BLock();
    /**
     * Configuration map; set casts the incoming value to MapValue, so a value of another class
     * fails with ClassCastException.
     */
    MapValue config;
    public final BLock $lockconfig = new BLock();

    /**
     * Runs this object's start method through call and returns its result. The only suspension
     * point is that call.
     */
    public Object __start(Strand strand) {
        // Registers an empty channel list with the strand before any other work.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped
        // or state changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue target = null;
        Object callResult = null;
        int state = 0;
        // A positive resumeIndex means an earlier run suspended and saved a frame. Frames form a
        // stack: a yielding callee pushes first and its caller pushes after. On resume the
        // outermost caller pops first, and each nested call then pops its own frame in turn.
        if (strand.resumeIndex > 0) {
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            target = frame.target;
            callResult = frame.callResult;
            state = frame.state;
        }
        Object result = null;
      // Cases fall through on purpose. A fresh run starts at 0 and flows down to the return, while
      // a resumed run enters directly at its saved state.
      jumptable:
        switch (state) {
            case 0:
                target = this;
            case 1:
                // State is set to 1 before the call, so a saved frame makes the resumed run skip
                // case 0 and reissue start with the restored target.
                state = 1;
                callResult = target.call(strand, "start", new Object[]{});
                // When start suspended, callResult is not a real result; break leaves the switch
                // so the frame can be saved.
                if (strand.isYielded()) {
                    break;
                }
                result = callResult;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Entered directly, states 2 to 7 return result, which is still null at that
                // point.
                return result;
            default:
                break jumptable;
        }
        // suspended: keep the locals so the call can be resumed
        Listener___startFrame frame = new Listener___startFrame();
        frame.target = target;
        frame.callResult = callResult;
        frame.state = state;
        // The callee has already pushed its frame, so pushing this one afterwards keeps the pop
        // order that resumption depends on. Callers in this class check isYielded and discard the
        // null returned here.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Does no work: states 0 to 5, which include every fresh call, return null at once.
     */
    public Object __gracefulStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___gracefulStopFrame frame = (Listener___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            pending = frame.pending;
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
            // Any other state restored from a frame is pushed back unchanged, together with its
            // pending value.
            default: {
                Listener___gracefulStopFrame frame = new Listener___gracefulStopFrame();
                frame.pending = pending;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
    }

    /**
     * Same pattern as __start, but invokes stop. State 1 marks the single point where the method
     * can suspend.
     */
    public Object __immediateStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue target = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___immediateStopFrame frame = (Listener___immediateStopFrame) strand.frames[--strand.resumeIndex];
            target = frame.target;
            callResult = frame.callResult;
            state = frame.state;
        }
        Object result = null;
      jumptable:
        switch (state) {
            case 0:
                target = this;
            case 1:
                state = 1;
                callResult = target.call(strand, "stop", new Object[]{});
                if (strand.isYielded()) {
                    break;
                }
                result = callResult;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            default:
                break jumptable;
        }
        Listener___immediateStopFrame frame = new Listener___immediateStopFrame();
        frame.target = target;
        frame.callResult = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Registers the given service by invoking register through call, passing the attach path as
     * the name. serviceProvided is only saved and restored; the method never reads it.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean serviceProvided, Object attachPath, boolean attachPathProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue target = null;
        Object callResult = null;
        ObjectValue serviceRef = null;
        Object nameArg = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame.service;
            serviceProvided = frame.serviceProvided;
            attachPath = frame.attachPath;
            attachPathProvided = frame.attachPathProvided;
            target = frame.target;
            callResult = frame.callResult;
            serviceRef = frame.serviceRef;
            nameArg = frame.nameArg;
            state = frame.state;
        }
        Object result = null;
      jumptable:
        switch (state) {
            case 0:
                // from here on the flag is set when no attach path was passed
                attachPathProvided = !attachPathProvided;
                // Without a path, the name becomes null. For example, __attach(s, true, x, false)
                // calls register with s, true, null, true.
                if (attachPathProvided) {
                    attachPath = null;
                }
            case 1:
            case 2:
            case 3:
                target = this;
                serviceRef = service;
                nameArg = attachPath;
            case 4:
            case 5:
                // State 5 is saved before the call, so a resumed run reruns register with the
                // restored serviceRef and nameArg.
                state = 5;
                // Both provided flags are passed as true because the default for a missing path
                // was already resolved above.
                callResult = target.call(strand, "register", new Object[]{serviceRef, true, nameArg, true});
                if (strand.isYielded()) {
                    break;
                }
                result = callResult;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return result;
            default:
                break jumptable;
        }
        Listener___attachFrame frame = new Listener___attachFrame();
        frame.service = service;
        frame.serviceProvided = serviceProvided;
        frame.attachPath = attachPath;
        frame.attachPathProvided = attachPathProvided;
        frame.target = target;
        frame.callResult = callResult;
        frame.serviceRef = serviceRef;
        frame.nameArg = nameArg;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Takes a service but does nothing with it. States 0 to 5, including every fresh call, return
     * null; other restored states are pushed back with the service and pending values.
     */
    public Object __detach(Strand strand, ObjectValue service, boolean serviceProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___detachFrame frame = (Listener___detachFrame) strand.frames[--strand.resumeIndex];
            service = frame.service;
            serviceProvided = frame.serviceProvided;
            pending = frame.pending;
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
            default: {
                Listener___detachFrame frame = new Listener___detachFrame();
                frame.service = service;
                frame.serviceProvided = serviceProvided;
                frame.pending = pending;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
    }

    /**
     * Hands this listener to InitEndpoint.initEndpoint. It keeps only a state number, which is 0
     * at the call, so a resume re-enters the same branch.
     */
    public Object initEndpoint(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            state = ((Listener_initEndpointFrame) strand.frames[--strand.resumeIndex]).state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                // A resumed strand flagged as blocked on an external call means the native has
                // already run. Its result is read from strand.returnValue and the flag is cleared,
                // instead of calling the native a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = InitEndpoint.initEndpoint(strand, this);
                }
                // A native that yields leaves the strand yielded; the frame is then pushed with
                // state 0.
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            // This method never assigns state 1; a frame holding it simply returns null.
            case 1:
                return result;
            default:
                break;
        }
        Listener_initEndpointFrame frame = new Listener_initEndpointFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++]  = frame;
        return result;
    }

    /**
     * Passes this listener, the service and the name to Register.register, using the same
     * blocked-on-extern resume step as initEndpoint. The two provided flags are saved and restored
     * but never read.
     */
    public Object register(Strand strand, ObjectValue serviceType, boolean serviceTypeProvided, Object name, boolean nameProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_registerFrame frame = (Listener_registerFrame) strand.frames[--strand.resumeIndex];
            serviceType = frame.serviceType;
            serviceTypeProvided = frame.serviceTypeProvided;
            name = frame.name;
            nameProvided = frame.nameProvided;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = Register.register(strand, this, serviceType, name);
                }
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        Listener_registerFrame frame = new Listener_registerFrame();
        frame.serviceType = serviceType;
        frame.serviceTypeProvided = serviceTypeProvided;
        frame.name = name;
        frame.nameProvided = nameProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++]  = frame;
        return result;
    }

    /**
     * Calls Start.start on this listener, with the same single-state resume scheme as
     * initEndpoint.
     */
    public Object start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            state = ((Listener_startFrame) strand.frames[--strand.resumeIndex]).state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = Start.start(strand, this);
                }
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        Listener_startFrame frame = new Listener_startFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++]  = frame;
        return result;
    }

    /**
     * Calls Stop.stop on this listener, with the same single-state resume scheme as initEndpoint.
     */
    public Object stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            state = ((Listener_stopFrame) strand.frames[--strand.resumeIndex]).state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = Stop.stop(strand, this);
                }
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            case 1:
                return result;
            default:
                break;
        }
        Listener_stopFrame frame = new Listener_stopFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++]  = frame;
        return result;
    }

    /**
     * Sets the port and config fields, then runs initEndpoint and throws any error it returns. The
     * only suspension point is the initEndpoint call at state 15. Every local, along with the port
     * and config arguments, goes into the frame so a resume lands back on that call.
     */
    public void __init(Strand strand, long port, boolean portProvided, Object config, boolean configProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object configObj = null;
        Object nilValue = null;
        long portValue = 0L;
        ObjectValue self = null;
        String portKey = null;
        MapValue newConfig = null;
        ObjectValue selfRef = null;
        String configKey = null;
        MapValue endpointConfig = null;
        Object configArg = null;
        Object configVal = null;
        Object leftOperand = null;
        Object rightOperand = null;
        boolean isNull = false;
        MapValue createdConfig = null;
        boolean isType = false;
        Object typeCheckArg = null;
        MapValue mapTmp = null;
        MapValue mapCast = null;
        Object mapArg = null;
        MapValue mapValue = null;
        MapValue configMap = null;
        ObjectValue selfRef2 = null;
        String configKey2 = null;
        long portArg = 0L;
        ObjectValue selfRef3 = null;
        String portKey2 = null;
        Object initResult = null;
        ObjectValue selfRef4 = null;
        Object initCall = null;
        boolean isError = false;
        Object unusedObj = null;
        ErrorValue error = null;
        Object unusedObj1 = null;
        Object unusedObj2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            // These lines restore the parameters, not the fields, because inside this method the
            // parameters shadow the fields of the same name.
            port = frame.port;
            portProvided = frame.portProvided;
            config = frame.config;
            configProvided = frame.configProvided;
            configObj = frame.configObj;
            nilValue = frame.nilValue;
            portValue = frame.portValue;
            self = frame.self;
            portKey = frame.portKey;
            newConfig = frame.newConfig;
            selfRef = frame.selfRef;
            configKey = frame.configKey;
            endpointConfig = frame.endpointConfig;
            configArg = frame.configArg;
            configVal = frame.configVal;
            leftOperand = frame.leftOperand;
            rightOperand = frame.rightOperand;
            isNull = frame.isNull;
            createdConfig = frame.createdConfig;
            isType = frame.isType;
            typeCheckArg = frame.typeCheckArg;
            mapTmp = frame.mapTmp;
            mapCast = frame.mapCast;
            mapArg = frame.mapArg;
            mapValue = frame.mapValue;
            configMap = frame.configMap;
            selfRef2 = frame.selfRef2;
            configKey2 = frame.configKey2;
            portArg = frame.portArg;
            selfRef3 = frame.selfRef3;
            portKey2 = frame.portKey2;
            initResult = frame.initResult;
            selfRef4 = frame.selfRef4;
            initCall = frame.initCall;
            isError = frame.isError;
            unusedObj = frame.unusedObj;
            error = frame.error;
            unusedObj1 = frame.unusedObj1;
            unusedObj2 = frame.unusedObj2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // from here on the flag is set when no config was passed
                configProvided = !configProvided;
                // With no config passed, the config argument becomes null, which the nil check
                // below turns into a default configuration.
                if (configProvided) {
                    nilValue = null;
                    configObj = nilValue;
                    config = configObj;
                }
            case 1:
            case 2:
            case 3:
                // Before the real values are applied, the port field is reset to 0 and the config
                // field to a freshly initialised default configuration.
                portValue = 0L;
                self = this;
                portKey = "port";
                self.set(portKey, portValue);
                $value$ListenerConfiguration defaultConfig = new $value$ListenerConfiguration(___init.$type$ListenerConfiguration);
                // $init fills in the new configuration's default values on this strand before the
                // configuration is stored.
                $value$ListenerConfiguration.$init(strand, defaultConfig);
                newConfig = defaultConfig;
                selfRef = this;
                configKey = "config";
                selfRef.set(configKey, newConfig);
                configVal = config;
                configArg = configVal;
                leftOperand = configArg;
                rightOperand = null;
                // isEqual compares the config argument with nil. For example, __init(s, 9090,
                // true, null, false) gives isNull true.
                isNull = TypeChecker.isEqual(leftOperand, rightOperand);
            case 4:
            case 5:
                // A nil config gets a second default configuration; a non-nil value is instead
                // tested against the listener configuration type.
                if (isNull) {
                    $value$ListenerConfiguration fallbackConfig = new $value$ListenerConfiguration(___init.$type$ListenerConfiguration);
                    $value$ListenerConfiguration.$init(strand, fallbackConfig);
                    createdConfig = fallbackConfig;
                    endpointConfig = createdConfig;
                } else {
                    typeCheckArg = configArg;
                    isType = TypeChecker.checkIsType(typeCheckArg, ___init.$type$ListenerConfiguration);
                }
            case 8:
            case 9:
                // isType is only assigned on the non-nil path, so after a nil config it stays
                // false and this cast is skipped.
                if (isType) {
                    mapArg = configArg;
                    mapCast = (MapValue) mapArg;
                    mapTmp = mapCast;
                    mapValue = mapTmp;
                    endpointConfig = mapValue;
                }
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
                // The chosen configuration replaces the default in the config field, and the port
                // argument replaces 0. In the 9090 example the fields end up as the fallback
                // configuration and 9090.
                configMap = endpointConfig;
                selfRef2 = this;
                configKey2 = "config";
                selfRef2.set(configKey2, configMap);
                portArg = port;
                selfRef3 = this;
                portKey2 = "port";
                selfRef3.set(portKey2, portArg);
                selfRef4 = this;
            case 14:
            case 15:
                // State 15 is stored before the call, so after a yield the resumed run re-enters
                // here and calls initEndpoint again with the restored selfRef4.
                state = 15;
                initCall = selfRef4.call(strand, "initEndpoint", new Object[]{});
                if (strand.isYielded()) {
                    break;
                }
                initResult = initCall;
                // An error result is detected by its type and thrown as an ErrorValue at case 16;
                // any other result ends __init normally.
                isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
            case 16:
            case 17:
                if (isError) {
                    error = (ErrorValue) initResult;
                    throw error;
                }
                return;
            case 18:
            case 19:
                // Reached only through a restored frame; it rethrows the error saved with that
                // frame.
                throw error;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return;
            default:
                break;
        }
        // Reached by the break after a yielded initEndpoint call, or by a restored state outside
        // the listed cases. Every local is copied so the resume restores the exact point.
        Listener___initFrame frame = new Listener___initFrame();
        frame.port = port;
        frame.portProvided = portProvided;
        frame.config = config;
        frame.configProvided = configProvided;
        frame.configObj = configObj;
        frame.nilValue = nilValue;
        frame.portValue = portValue;
        frame.self = self;
        frame.portKey = portKey;
        frame.newConfig = newConfig;
        frame.selfRef = selfRef;
        frame.configKey = configKey;
        frame.endpointConfig = endpointConfig;
        frame.configArg = configArg;
        frame.configVal = configVal;
        frame.leftOperand = leftOperand;
        frame.rightOperand = rightOperand;
        frame.isNull = isNull;
        frame.createdConfig = createdConfig;
        frame.isType = isType;
        frame.typeCheckArg = typeCheckArg;
        frame.mapTmp = mapTmp;
        frame.mapCast = mapCast;
        frame.mapArg = mapArg;
        frame.mapValue = mapValue;
        frame.configMap = configMap;
        frame.selfRef2 = selfRef2;
        frame.configKey2 = configKey2;
        frame.portArg = portArg;
        frame.selfRef3 = selfRef3;
        frame.portKey2 = portKey2;
        frame.initResult = initResult;
        frame.selfRef4 = selfRef4;
        frame.initCall = initCall;
        frame.isError = isError;
        frame.unusedObj = unusedObj;
        frame.error = error;
        frame.unusedObj1 = unusedObj1;
        frame.unusedObj2 = unusedObj2;
        frame.state = state;
        strand.frames[strand.resumeIndex++]  = frame;
    }

    /**
     * Dispatches by method name and unboxes the positional arguments. __init converts args[0] with
     * TypeChecker.anyToInt and returns null because it is void. An unknown name throws
     * BLangRuntimeException, and an argument of the wrong class fails with ClassCastException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "register":
                return register(strand, (ObjectValue) args[0], (Boolean) args[1], args[2],
                (Boolean) args[3]);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2],
                (Boolean) args[3]);
            case "__detach":
                return __detach(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "initEndpoint":
                return initEndpoint(strand);
            case "stop":
                return stop(strand);
            case "start":
                return start(strand);
            case "__start":
                return __start(strand);
            case "__immediateStop":
                return __immediateStop(strand);
            case "__gracefulStop":
                return __gracefulStop(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Returns a field by name, with port boxed as a Long; any other name throws
     * BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "port":
                return port;
            case "config":
                return config;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so even an unknown name goes through
        // it before the exception below is thrown.
        checkFieldUpdate(name, value);
        switch (name) {
            case "port":
                // anyToInt turns the incoming value into a long before it is stored.
                port = TypeChecker.anyToInt(value);
                return;
            case "config":
                config = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
