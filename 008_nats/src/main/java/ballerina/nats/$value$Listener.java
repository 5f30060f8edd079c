/*
 * A listener object whose methods run as resumable steps on a Strand, storing a connection and
 * handing work to the static consumer helpers Init, Register, Start, GracefulStop and
 * ImmediateStop. Every method first resets the strand's channel details and throws if the strand
 * is cancelled. When strand.resumeIndex is positive it pops its own frame to restore its locals
 * and state; otherwise it starts at state 0. The underscore-prefixed wrappers reach the plain
 * methods by name through call(), and __init stores the connection in conn before calling init.
 * When a callee yields, the method pushes a frame holding its locals and state so that re-entering
 * it repeats the same step.
 */
package ballerina.nats;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.basic.consumer.GracefulStop;
import org.belmezo.nats.basic.consumer.ImmediateStop;
import org.belmezo.nats.basic.consumer.Init;
import org.belmezo.nats.basic.consumer.Register;
import org.belmezo.nats.basic.consumer.Start;

/**
 * Exposes a single field, conn, by name through get and set, and dispatches every method by name
 * through call.
 */
public class $value$Listener extends AbstractObjectValue implements ObjectValue {

    /**
     * Written only through set("conn", ...), which __init calls with its connection argument; read
     * through get("conn").
     */
    ObjectValue conn;
    public final BLock $lockconn = new BLock();

    /**
     * Hands the connection to Init.init and can be re-entered after a yield to finish the same
     * call without running Init.init again.
     */
    public void init(Strand strand, ObjectValue connection, boolean flag) {
        // Every method resets the channel details to an empty array on entry, before any
        // cancellation check or frame handling.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means the strand is replaying a yielded call, so this method's
        // saved frame sits on top of strand.frames and is popped here.
        if (strand.resumeIndex > 0) {
            Listener_initFrame frame = (Listener_initFrame) strand.frames[--strand.resumeIndex];
            connection = frame._2;
            flag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // If blockedOnExtern is set, Init.init already ran before the yield; clearing the
                // flag and skipping the call keeps the native init from running twice.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Init.init(strand, this, connection);
                }
                // If nothing yielded, the call is finished and no frame is kept.
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
            default:
                break;
        }
        // Yielded: save the frame so the call can be resumed later
        Listener_initFrame frame = new Listener_initFrame();
        frame._2 = connection;
        frame._syn0 = flag;
        frame.state = state;
        // Pushing increments resumeIndex after the store and popping decrements it before the
        // load, so resumeIndex acts as the stack pointer of strand.frames.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Forwards the service and optional name to register through call(), and returns register's
     * result unchanged.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean flag, Object name, boolean flag2) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object first = null;
        Object second = null;
        ObjectValue target = null;
        ObjectValue serviceArg = null;
        Object nameArg = null;
        Object registerResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._2;
            flag = frame._syn0;
            name = frame._3;
            flag2 = frame._syn1;
            first = frame._4;
            second = frame._5;
            target = frame._6;
            serviceArg = frame._7;
            nameArg = frame._8;
            registerResult = frame._9;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // flag2 records whether a name argument was supplied; after negation, true means
                // it was absent. For example, a call with flag2 false flips it to true and the
                // name becomes nil.
                flag2 = !flag2;
                // No name was given: default it to nil
                if (flag2) {
                    second = null;
                    first = second;
                    name = first;
                }
            // Cases fall through on purpose, so state 0 runs the whole path while a restored state
            // enters partway down.
            case 1:
            case 2:
            case 3:
                target = this;
                serviceArg = service;
                nameArg = name;
            case 4:
            case 5:
                // state is set to 5 before the call, so a yield saves state 5 and the replay goes
                // straight back to the register call with the saved target and arguments.
                state = 5;
                // Arguments alternate value and supplied-flag, matching the casts in call() for
                // "register": service, true, name, true. The name always counts as supplied, even
                // when it was defaulted to nil.
                Object[] args = new Object[4];
                args[0] = serviceArg;
                args[1] = true;
                args[2] = nameArg;
                args[3] = true;
                // On a replay this same call re-enters register, which then pops its own frame, so
                // frames unwind in the reverse order of the pushes.
                registerResult = target.call(strand, "register", args);
                // A yield breaks out of the switch to save this method's locals below, and the
                // method returns null for now.
                if (strand.isYielded()) {
                    break;
                }
                result = registerResult;
                return result;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return result;
            default:
                break;
        }
        Listener___attachFrame frame = new Listener___attachFrame();
        frame._2 = service;
        frame._syn0 = flag;
        frame._3 = name;
        frame._syn1 = flag2;
        frame._4 = first;
        frame._5 = second;
        frame._6 = target;
        frame._7 = serviceArg;
        frame._8 = nameArg;
        frame._9 = registerResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Does no work: state 0 and states 1 to 5 return nil and leave the strand's frame stack
     * untouched.
     */
    public Object __detach(Strand strand, ObjectValue service, boolean flag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object first = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___detachFrame frame = (Listener___detachFrame) strand.frames[--strand.resumeIndex];
            service = frame._2;
            flag = frame._syn0;
            first = frame._3;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                result = null;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default: {
                Listener___detachFrame frame = new Listener___detachFrame();
                frame._2 = service;
                frame._syn0 = flag;
                frame._3 = first;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Calls Register.register with this listener, the service and the name; the two flag arguments
     * are kept only in the saved frame and are not passed on.
     */
    public Object register(Strand strand, ObjectValue serviceType, boolean flag, Object name, boolean flag2) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_registerFrame frame = (Listener_registerFrame) strand.frames[--strand.resumeIndex];
            serviceType = frame._2;
            flag = frame._syn0;
            name = frame._3;
            flag2 = frame._syn1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                state = 0;
                // When the strand is coming back from an extern block, the value comes from
                // strand.returnValue rather than from a second call to Register.register.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = Register.register(strand, this, serviceType, name);
                }
                // A yielded result is not returned to the caller yet; the frame saved below lets
                // the replay pick it up later.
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
        frame._2 = serviceType;
        frame._syn0 = flag;
        frame._3 = name;
        frame._syn1 = flag2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Runs start through call() and returns __funcResult, which stays nil because start returns
     * nothing.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue target = null;
        Object __funcResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            target = frame._2;
            __funcResult = frame._3;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                target = this;
                __funcResult = null;
            case 1:
                // Setting state 1 before the call makes a replay after a yield go straight back to
                // the start call.
                state = 1;
                // Going through call() lets start restore its own frame when this call is
                // replayed.
                target.call(strand, "start", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                result = __funcResult;
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            default:
                break;
        }
        Listener___startFrame frame = new Listener___startFrame();
        frame._2 = target;
        frame._3 = __funcResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Passes this listener to Start.start, using the same blockedOnExtern handling as init.
     */
    public void start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_startFrame frame = (Listener_startFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // Clearing blockedOnExtern on the replay stops Start.start from running a second
                // time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Start.start(strand, this);
                }
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
            default:
                break;
        }
        Listener_startFrame frame = new Listener_startFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Same pattern as __start, but it dispatches "gracefulStop" and returns nil.
     */
    public Object __gracefulStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue target = null;
        Object __funcResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___gracefulStopFrame frame = (Listener___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            target = frame._2;
            __funcResult = frame._3;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                target = this;
                __funcResult = null;
            case 1:
                // Recording state 1 before the call means a yield inside gracefulStop resumes by
                // calling it again, and gracefulStop then pops its own frame.
                state = 1;
                target.call(strand, "gracefulStop", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                result = __funcResult;
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            default:
                break;
        }
        Listener___gracefulStopFrame frame = new Listener___gracefulStopFrame();
        frame._2 = target;
        frame._3 = __funcResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same pattern as __start, but it dispatches "immediateStop" and returns nil.
     */
    public Object __immediateStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue target = null;
        Object __funcResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___immediateStopFrame frame = (Listener___immediateStopFrame) strand.frames[--strand.resumeIndex];
            target = frame._2;
            __funcResult = frame._3;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                target = this;
                __funcResult = null;
            case 1:
                // The state is recorded before dispatch so a yield inside immediateStop leads back
                // to the same call on replay.
                state = 1;
                target.call(strand, "immediateStop", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                result = __funcResult;
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            default:
                break;
        }
        Listener___immediateStopFrame frame = new Listener___immediateStopFrame();
        frame._2 = target;
        frame._3 = __funcResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GracefulStop.gracefulStop on this listener; a replay after an extern block skips the
     * helper.
     */
    public void gracefulStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_gracefulStopFrame frame = (Listener_gracefulStopFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // blockedOnExtern means the helper already ran before the yield, so it is only
                // cleared here.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    GracefulStop.gracefulStop(strand, this);
                }
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
            default:
                break;
        }
        Listener_gracefulStopFrame frame = new Listener_gracefulStopFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Calls ImmediateStop.immediateStop on this listener, following the same resume rules as
     * gracefulStop.
     */
    public void immediateStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_immediateStopFrame frame = (Listener_immediateStopFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // Clearing the flag instead of calling again keeps the immediate stop from being
                // issued twice on a replay.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    ImmediateStop.immediateStop(strand, this);
                }
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
            default:
                break;
        }
        Listener_immediateStopFrame frame = new Listener_immediateStopFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Stores the connection in conn through set(), which runs checkFieldUpdate first, and then
     * runs init with the same connection through call().
     */
    public void __init(Strand strand, ObjectValue connection, boolean flag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue connValue = null;
        ObjectValue self = null;
        String key = null;
        ObjectValue target = null;
        ObjectValue connArg = null;
        Object initResult = null;
        Object extra = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            connection = frame._2;
            flag = frame._syn0;
            connValue = frame._3;
            self = frame._4;
            key = frame._5;
            target = frame._6;
            connArg = frame._7;
            initResult = frame._8;
            extra = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connValue = connection;
                self = this;
                key = "conn";
                // This runs only in state 0, so a replay that resumes in state 1 does not repeat
                // the field update.
                self.set(key, connValue);
                target = this;
                connArg = connection;
                initResult = null;
            // state 1 is stored before the init call, so a yield saves state 1 and the replay
            // calls init again without redoing the set.
            case 1:
                state = 1;
                // Arguments follow call()'s "init" casts: the connection as an ObjectValue, then
                // true as its supplied-flag.
                Object[] args = new Object[2];
                args[0] = connArg;
                args[1] = true;
                target.call(strand, "init", args);
                if (strand.isYielded()) {
                    break;
                }
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            default:
                break;
        }
        Listener___initFrame frame = new Listener___initFrame();
        frame._2 = connection;
        frame._syn0 = flag;
        frame._3 = connValue;
        frame._4 = self;
        frame._5 = key;
        frame._6 = target;
        frame._7 = connArg;
        frame._8 = initResult;
        frame._9 = extra;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The object type goes to the superclass, and conn stays null until __init sets it.
     */
    public $value$Listener(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (boolean) args[1]);
                return null;
            case "register":
                return register(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "__detach":
                return __detach(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "init":
                init(strand, (ObjectValue) args[0], (boolean) args[1]);
                return null;
            case "start":
                start(strand);
                return null;
            case "gracefulStop":
                gracefulStop(strand);
                return null;
            case "immediateStop":
                immediateStop(strand);
                return null;
            case "__start":
                return __start(strand);
            case "__immediateStop":
                return __immediateStop(strand);
            case "__gracefulStop":
                return __gracefulStop(strand);
            default:
                // Any name not listed, including a misspelled one, raises a runtime error that
                // carries the name.
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "conn":
                return conn;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name switch, so it sees every update, including ones
        // for unknown names that then throw.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "conn":
                // The cast requires an ObjectValue, so any other value type fails with a
                // ClassCastException and conn keeps its previous value.
                conn = (ObjectValue) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
