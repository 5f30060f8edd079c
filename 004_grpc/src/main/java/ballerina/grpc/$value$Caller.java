/*
 * Implements a gRPC caller object whose methods run on a strand and can pause and later resume
 * where they stopped. Each strand method first refreshes the strand's channel details and throws a
 * cancelled-future error if the strand is cancelled. When strand.resumeIndex is positive, the
 * method pops its own frame from strand.frames and restores its locals and a state number that
 * picks where to continue. send, sendError, complete and isCancelled hand the real work to native
 * calleraction classes; if the strand yields, the method pushes a frame whose state skips the
 * setup, so the next entry reads strand.returnValue instead of calling again. call, get and set
 * dispatch by name.
 */
package ballerina.grpc;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.observability.ObserveUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.calleraction.Complete;
import org.belmezo.net.grpc.nativeimpl.calleraction.IsCancelled;
import org.belmezo.net.grpc.nativeimpl.calleraction.Send;
import org.belmezo.net.grpc.nativeimpl.calleraction.SendError;

public class $value$Caller extends AbstractObjectValue implements ObjectValue {

    /**
     * Receives the Remote value that __init creates and initializes, stored through set so it
     * passes checkFieldUpdate.
     */
    MapValue remoteDetails;
    /**
     * Each field is paired with its own public lock object named after it.
     */
    public final BLock $lockremoteDetails = new BLock();
    /**
     * Receives the Local value that __init creates and initializes, stored the same way as
     * remoteDetails.
     */
    MapValue local;
    public final BLock $locklocal = new BLock();
    /**
     * Set to -1 by __init; getId reads it back through get and TypeChecker.anyToInt.
     */
    long instanceId;
    public final BLock $lockinstanceId = new BLock();

    /**
     * Returns instanceId. Only state 0 reads the field; a restored frame with state 1 to 5 returns
     * 0 without reading it. Any other restored state pushes a new frame with the restored slots
     * and returns 0.
     */
    public long getId(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long resultSlot = 0L;
        ObjectValue selfSlot = null;
        String nameSlot = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame this method pushed with a post-increment when it
            // last suspended, so pushes and pops stay paired on the strand.
            Caller_getIdFrame frame = (Caller_getIdFrame) strand.frames[--strand.resumeIndex];
            resultSlot = frame._2;
            selfSlot = frame._3;
            nameSlot = frame._4;
            state = frame.state;
        }
        long __result = 0L;
        switch (state) {
            case 0:
                __result = TypeChecker.anyToInt(this.get("instanceId"));
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                Caller_getIdFrame frame = new Caller_getIdFrame();
                frame._2 = resultSlot;
                frame._3 = selfSlot;
                frame._4 = nameSlot;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __result;
        }
        return __result;
    }

    /**
     * Passes res and headers to the native Send action. Each argument is followed by a flag that
     * tells whether the caller supplied it. Observation starts on the first entry and is stopped
     * on a non-yielding return, on state 5 and on any thrown error.
     */
    public Object send(Strand strand, Object res, boolean res_valueProvided, Object headers,
            boolean headers_valueProvided) {
        // An ErrorValue is reported to observation inside the inner try and is rethrown only after
        // the observation is stopped. Any other throwable stops the observation and propagates
        // unchanged.
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object headersDefault = null;
                Object nilValue = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Caller_sendFrame frame = (Caller_sendFrame) strand.frames[--strand.resumeIndex];
                    res = frame._2;
                    res_valueProvided = frame._syn0;
                    headers = frame._3;
                    headers_valueProvided = frame._syn1;
                    headersDefault = frame._4;
                    nilValue = frame._5;
                    state = frame.state;
                }
                Object __result = null;
                suspend: {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/grpc/", "send");
                            // inverted: true now means headers were left out and default to nil
                            headers_valueProvided = !headers_valueProvided;
                            // Headers were supplied, so the nil default is skipped and control
                            // goes straight to the send step.
                            if (!headers_valueProvided) {
                                break;
                            }
                            nilValue = null;
                            headersDefault = nilValue;
                            headers = headersDefault;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            break;
                        // State 5 stops observation and returns nil without calling Send.
                        case 5:
                            ObserveUtils.stopObservation(strand);
                            return __result;
                        // An unknown state leaves the labelled block before the send step, so the
                        // restored values are pushed back in a new frame unchanged.
                        default:
                            break suspend;
                    }
                    // State 4 is what a suspended frame records. A resume therefore lands in the
                    // break of cases 1 to 4 and skips both the observation start and the header
                    // default.
                    state = 4;
                    // After a blocking native call resumes, the flag is cleared and the stored
                    // return value becomes the result instead of a second Send.send call.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        __result = strand.returnValue;
                    } else {
                        __result = Send.send(strand, this, res, headers);
                    }
                    // If the native call yielded the strand, control falls out of the block and
                    // saves a frame with state 4, so the next entry resumes at the result step.
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return __result;
                    }
                }
                Caller_sendFrame frame = new Caller_sendFrame();
                frame._2 = res;
                frame._syn0 = res_valueProvided;
                frame._3 = headers;
                frame._syn1 = headers_valueProvided;
                frame._4 = headersDefault;
                frame._5 = nilValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __result;
            } catch (ErrorValue t) {
                error = t;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable t) {
            ObserveUtils.stopObservation(strand);
            throw t;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Runs the native Complete action with the same observation, error and suspend handling as
     * send. It takes no arguments, so its frame holds only the state.
     */
    public Object complete(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                int state = 0;
                if (strand.resumeIndex > 0) {
                    state = ((Caller_completeFrame) strand.frames[--strand.resumeIndex]).state;
                }
                Object __result = null;
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/grpc/", "complete");
                        // State 2 is stored, so a resume enters below the observation start. There
                        // isBlockedOnExtern supplies the stored result.
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            __result = strand.returnValue;
                            strand.blockedOnExtern = false;
                        } else {
                            __result = Complete.complete(strand, this);
                        }
                        if (!strand.isYielded()) {
                            ObserveUtils.stopObservation(strand);
                            return __result;
                        }
                        break;
                    // State 1 stops observation and returns nil without calling Complete.
                    case 1:
                        ObserveUtils.stopObservation(strand);
                        return __result;
                    // Any other state pushes a frame with that state unchanged and returns nil.
                    default:
                        break;
                }
                Caller_completeFrame frame = new Caller_completeFrame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __result;
            } catch (ErrorValue t) {
                error = t;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable t) {
            ObserveUtils.stopObservation(strand);
            throw t;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Asks the native IsCancelled action for a boolean and starts no observation. Its saved state
     * stays 0, so a resumed frame re-enters case 0 and takes the stored return value.
     */
    public boolean isCancelled(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            state = ((Caller_isCancelledFrame) strand.frames[--strand.resumeIndex]).state;
        }
        boolean __result = false;
        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The cast unboxes strand.returnValue, so the stored result must be a Boolean.
                    __result = (boolean) strand.returnValue;
                } else {
                    __result = IsCancelled.isCancelled(strand, this);
                }
                if (!strand.isYielded()) {
                    return __result;
                }
                break;
            // State 1 returns false without calling IsCancelled.
            case 1:
                return __result;
            default:
                break;
        }
        Caller_isCancelledFrame frame = new Caller_isCancelledFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return __result;
    }

    /**
     * Passes statusCode, message and headers to the native SendError action. The flow mirrors
     * send: headers default to nil when left out, a yield saves state 4, and state 5 returns nil
     * early. The frame keeps all three supplied-flags with their values.
     */
    public Object sendError(Strand strand, long statusCode, boolean statusCode_valueProvided, String message,
            boolean message_valueProvided, Object headers, boolean headers_valueProvided) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object headersDefault = null;
                Object nilValue = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Caller_sendErrorFrame frame = (Caller_sendErrorFrame) strand.frames[--strand.resumeIndex];
                    statusCode = frame._2;
                    statusCode_valueProvided = frame._syn0;
                    message = frame._3;
                    message_valueProvided = frame._syn1;
                    headers = frame._4;
                    headers_valueProvided = frame._syn2;
                    headersDefault = frame._5;
                    nilValue = frame._6;
                    state = frame.state;
                }
                Object __result = null;
                suspend: {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/grpc/", "sendError");
                            // inverted: true now means headers were left out and default to nil
                            headers_valueProvided = !headers_valueProvided;
                            if (!headers_valueProvided) {
                                break;
                            }
                            nilValue = null;
                            headersDefault = nilValue;
                            headers = headersDefault;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            break;
                        case 5:
                            ObserveUtils.stopObservation(strand);
                            return __result;
                        default:
                            break suspend;
                    }
                    // As in send, this is the state a suspension records, so a resume skips
                    // straight to reading the stored result.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        __result = strand.returnValue;
                    } else {
                        // Arguments are passed in declaration order; statusCode stays a primitive
                        // long.
                        __result = SendError.sendError(strand, this, statusCode, message, headers);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return __result;
                    }
                }
                Caller_sendErrorFrame frame = new Caller_sendErrorFrame();
                frame._2 = statusCode;
                frame._syn0 = statusCode_valueProvided;
                frame._3 = message;
                frame._syn1 = message_valueProvided;
                frame._4 = headers;
                frame._syn2 = headers_valueProvided;
                frame._5 = headersDefault;
                frame._6 = nilValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return __result;
            } catch (ErrorValue t) {
                error = t;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable t) {
            ObserveUtils.stopObservation(strand);
            throw t;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Builds a fresh Remote and a fresh Local value from the types held in ___init and runs each
     * one's $init on this strand. It then stores both values and sets instanceId to -1. Every
     * store goes through set, so checkFieldUpdate sees each value. A frame restored with state 1
     * to 5 does nothing, and an unknown state pushes the restored slots back.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue remoteSlot = null;
        ObjectValue selfSlot1 = null;
        String nameSlot1 = null;
        MapValue localSlot = null;
        ObjectValue selfSlot2 = null;
        String nameSlot2 = null;
        long instanceIdSlot = 0L;
        ObjectValue selfSlot3 = null;
        String nameSlot3 = null;
        Object resultSlot = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Caller___initFrame frame = (Caller___initFrame) strand.frames[--strand.resumeIndex];
            remoteSlot = frame._2;
            selfSlot1 = frame._3;
            nameSlot1 = frame._4;
            localSlot = frame._5;
            selfSlot2 = frame._6;
            nameSlot2 = frame._7;
            instanceIdSlot = frame._8;
            selfSlot3 = frame._9;
            nameSlot3 = frame._10;
            resultSlot = frame._11;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $value$Remote remote = new $value$Remote(___init.$type$Remote);
                // The value is initialized on this strand before set stores it in the field.
                $value$Remote.$init(strand, remote);
                this.set("remoteDetails", remote);
                $value$Local localValue = new $value$Local(___init.$type$Local);
                $value$Local.$init(strand, localValue);
                this.set("local", localValue);
                // instanceId starts at -1, so getId returns -1 until something sets another value.
                this.set("instanceId", -1L);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                Caller___initFrame frame = new Caller___initFrame();
                frame._2 = remoteSlot;
                frame._3 = selfSlot1;
                frame._4 = nameSlot1;
                frame._5 = localSlot;
                frame._6 = selfSlot2;
                frame._7 = nameSlot2;
                frame._8 = instanceIdSlot;
                frame._9 = selfSlot3;
                frame._10 = nameSlot3;
                frame._11 = resultSlot;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Passes the object type to the superclass. Fields stay null or 0 until __init runs.
     */
    public $value$Caller(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name and unpacks args by position. Each parameter is followed by its
     * supplied-flag; for example, sendError reads statusCode, flag, message, flag, headers and
     * flag from args[0] through args[5]. statusCode goes through TypeChecker.anyToInt, and the
     * other values are cast directly, so a wrong type throws ClassCastException. __init returns
     * null, and an unknown name throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                this.__init(strand);
                return null;
            case "complete":
                return this.complete(strand);
            case "sendError":
                return this.sendError(strand, TypeChecker.anyToInt(args[0]),
                        (boolean) args[1], (java.lang.String) args[2],
                        (boolean) args[3], args[4],
                        (boolean) args[5]);
            case "send":
                return this.send(strand, args[0], (boolean) args[1], args[2],
                        (boolean) args[3]);
            case "getId":
                return this.getId(strand);
            case "isCancelled":
                return this.isCancelled(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    /**
     * Returns a field by name, with instanceId autoboxed to a Long. An unknown name throws instead
     * of returning nil.
     */
    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "local":
                return this.local;
            case "instanceId":
                return this.instanceId;
            case "remoteDetails":
                return this.remoteDetails;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    /**
     * checkFieldUpdate runs before any assignment, so a rejected update leaves every field
     * unchanged. Map fields are cast to MapValue and instanceId is converted by anyToInt. An
     * unknown name throws only after that check has passed.
     */
    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "local":
                this.local = (MapValue) value;
                return;
            case "instanceId":
                this.instanceId = TypeChecker.anyToInt(value);
                return;
            case "remoteDetails":
                this.remoteDetails = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
