/*
 * Wraps a consumer object for the runtime. Each public method takes a Strand, restores its locals
 * from a saved frame when the strand is resuming, and runs a small state machine that either
 * returns a result or pushes a new frame and returns when the strand yields. Most operations
 * forward to a static native helper such as Poll.poll or Seek.seek inside an observation span that
 * is started once and closed on return or on error. __start, __immediateStop and __attach reach
 * start, stop and register through call by name. __init stores the config and then calls init,
 * which connects when bootstrapServers is a string and subscribes when topics is a string array.
 * call, get and set dispatch by name and throw BLangRuntimeException for names they do not know.
 */
package ballerina.kafka;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.observability.ObserveUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Assign;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Close;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Commit;
import org.belmezo.messaging.kafka.nativeimpl.consumer.CommitOffset;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Connect;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetAssignment;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetAvailableTopics;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetBeginningOffsets;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetCommittedOffset;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetEndOffsets;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetPausedPartitions;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetPositionOffset;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetSubscription;
import org.belmezo.messaging.kafka.nativeimpl.consumer.GetTopicPartitions;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Pause;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Poll;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Resume;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Seek;
import org.belmezo.messaging.kafka.nativeimpl.consumer.SeekToBeginning;
import org.belmezo.messaging.kafka.nativeimpl.consumer.SeekToEnd;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Subscribe;
import org.belmezo.messaging.kafka.nativeimpl.consumer.SubscribeToPattern;
import org.belmezo.messaging.kafka.nativeimpl.consumer.SubscribeWithPartitionRebalance;
import org.belmezo.messaging.kafka.nativeimpl.consumer.Unsubscribe;
import org.belmezo.messaging.kafka.service.Register;
import org.belmezo.messaging.kafka.service.Start;
import org.belmezo.messaging.kafka.service.Stop;

/**
 * Object value whose methods are reached mostly through call by name. Every method shares the
 * strand's frame stack: it pops its own frame at entry with frames[--resumeIndex] and pushes one
 * on a yield with frames[resumeIndex++], so frames must come off in the reverse order they went
 * on. When a method yields inside a nested call, the callee pushes first and the caller second. On
 * resume the caller pops first and then re-enters the callee, which pops its own frame.
 */
public class $value$Consumer extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds the config map that __init writes through set; get and set reach it by the name
     * consumerConfig, and it is null until __init has run.
     */
    Object consumerConfig;
    /**
     * Lock created once per instance and held in a public final field, so every holder of this
     * object reaches the same BLock for the consumerConfig field.
     */
    public final BLock $lockconsumerConfig = new BLock();

    /**
     * Starts the listener by calling this object's start through call, which picks the method by
     * its name. State 0 binds the target and state 1 makes the call. If the strand yields inside
     * start, state 1 and the call temporaries go into a new frame. The resumed run then repeats
     * the call at case 1, so that start can pop its own frame and finish.
     */
    public Object __start(Strand strand) {
        // Every method begins by resetting the strand's channel details to an empty array and then
        // honouring a pending cancel. A cancelled strand therefore fails before any frame is
        // popped or any call is made.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue _callTmp = null;
        Object callResult = null;
        int state = 0;
        // A positive resumeIndex means the strand is resuming and the top frame belongs to this
        // call. If frames were pushed and popped out of order, the cast below fails with
        // ClassCastException.
        if (strand.resumeIndex > 0) {
            Consumer___startFrame __frame = (Consumer___startFrame) strand.frames[--strand.resumeIndex];
            _callTmp = __frame._2;
            callResult = __frame._3;
            state = __frame.state;
        }
        Object result = null;
        switch (state) {
        case 0:
            // Case 0 falls through into case 1, so a first run binds the target and makes the call
            // in one pass, while a resumed run with state 1 skips the binding and uses the
            // restored _callTmp.
            _callTmp = this;
        case 1:
            state = 1;
            // An empty argument array is passed because start takes only the strand. The name is
            // matched by the switch in call.
            callResult = _callTmp.call(strand, "start", new Object[0]);
            // If start yielded, the switch is left with state still 1 and the frame below is
            // pushed, and this call returns null to the scheduler for now.
            if (strand.isYielded()) {
                break;
            }
            result = callResult;
        // Any of these states returns the current result at once without pushing a frame; only the
        // default branch falls out of the switch.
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
        // Reached only after a yield. Target, partial result and state are saved so that the next
        // run starts at case 1.
        Consumer___startFrame __frame = new Consumer___startFrame();
        __frame._2 = _callTmp;
        __frame._3 = callResult;
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Returns nil at once. A first run has state 0, which falls into the group that returns
     * result, so no call is made and no frame is pushed. The default branch, which saves
     * savedValue and state, is taken only when a resumed frame carries a state above 5.
     */
    public Object __gracefulStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer___gracefulStopFrame __frame = (Consumer___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            savedValue = __frame._2;
            state = __frame.state;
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
            Consumer___gracefulStopFrame __frame = new Consumer___gracefulStopFrame();
            __frame._2 = savedValue;
            __frame.state = state;
            strand.frames[strand.resumeIndex++] = __frame;
            return result;
        }
    }

    /**
     * Mirrors __start for stop: it calls this object's stop by name. On a yield it saves state 1,
     * so the resumed run repeats the call and lets stop consume its own frame.
     */
    public Object __immediateStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue _callTmp = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer___immediateStopFrame __frame = (Consumer___immediateStopFrame) strand.frames[--strand.resumeIndex];
            _callTmp = __frame._2;
            callResult = __frame._3;
            state = __frame.state;
        }
        Object result = null;
        switch (state) {
        case 0:
            _callTmp = this;
        case 1:
            state = 1;
            // Dispatches to stop through call; stop takes only the strand, hence the empty
            // argument array.
            callResult = _callTmp.call(strand, "stop", new Object[0]);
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
            break;
        }
        // Saved only when stop yielded; state 1 sends the next run straight back to the call.
        Consumer___immediateStopFrame __frame = new Consumer___immediateStopFrame();
        __frame._2 = _callTmp;
        __frame._3 = callResult;
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Attaches a service by calling register through call with the service and a name, replacing
     * an omitted name with nil first. Example: call("__attach", [svc, true, x, false]) inverts
     * false to true, sets name to null, and register receives svc and null. With the flag true, x
     * passes through unchanged.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean service$present, Object name,
            boolean name$present) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _callTmp = null;
        Object nilValue = null;
        ObjectValue _callTmp0 = null;
        ObjectValue _callTmp1 = null;
        Object _callTmp2 = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer___attachFrame __frame = (Consumer___attachFrame) strand.frames[--strand.resumeIndex];
            service = __frame._2;
            service$present = __frame._syn0;
            name = __frame._3;
            name$present = __frame._syn1;
            _callTmp = __frame._4;
            nilValue = __frame._5;
            _callTmp0 = __frame._6;
            _callTmp1 = __frame._7;
            _callTmp2 = __frame._8;
            callResult = __frame._9;
            state = __frame.state;
        }
        Object result = null;
        switch (state) {
        case 0:
            // from here on the flag tells whether the default name applies
            name$present = !name$present;
            if (name$present) {
                nilValue = null;
                _callTmp = nilValue;
                name = _callTmp;
            }
        case 1:
        case 2:
        case 3:
            // States 1 to 3 resume here and bind the callee and the arguments from this, service
            // and the possibly defaulted name, so the defaulting in case 0 is never repeated.
            _callTmp0 = this;
            _callTmp1 = service;
            _callTmp2 = name;
        case 4:
        case 5:
            // State 5 is the resume point. Setting it before the call means a yield inside
            // register saves 5, and the next run rebuilds args and calls register again.
            state = 5;
            Object[] args = new Object[4];
            args[0] = _callTmp1;
            // Both presence flags are sent as true because service and name are always handed to
            // register here, even when name has become nil.
            args[1] = true;
            args[2] = _callTmp2;
            args[3] = true;
            callResult = _callTmp0.call(strand, "register", args);
            if (strand.isYielded()) {
                break;
            }
            result = callResult;
        // States 6 to 11 return the last result directly without a call.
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
        // Reached only after a yield. Every parameter, the inverted flag and all temporaries are
        // saved, so a resumed run sees the defaulted name rather than the caller's original value.
        Consumer___attachFrame __frame = new Consumer___attachFrame();
        __frame._2 = service;
        __frame._syn0 = service$present;
        __frame._3 = name;
        __frame._syn1 = name$present;
        __frame._4 = _callTmp;
        __frame._5 = nilValue;
        __frame._6 = _callTmp0;
        __frame._7 = _callTmp1;
        __frame._8 = _callTmp2;
        __frame._9 = callResult;
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Returns nil at once for states 0 to 5 and makes no call. The service arguments are saved to
     * a frame only when a resumed frame holds a state outside that range.
     */
    public Object __detach(Strand strand, ObjectValue service, boolean service$present) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer___detachFrame __frame = (Consumer___detachFrame) strand.frames[--strand.resumeIndex];
            service = __frame._2;
            service$present = __frame._syn0;
            savedValue = __frame._3;
            state = __frame.state;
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
            Consumer___detachFrame __frame = new Consumer___detachFrame();
            __frame._2 = service;
            __frame._syn0 = service$present;
            __frame._3 = savedValue;
            __frame.state = state;
            strand.frames[strand.resumeIndex++] = __frame;
            return result;
        }
    }

    /**
     * Reads the config map. If its bootstrapServers entry is a string, init calls connect and
     * throws the ErrorValue when connect returns one. Then, whether or not connect ran, if the
     * topics entry is a string array it calls subscribe with it and throws any returned error. It
     * returns nil on success. Only two points can yield: the connect call at state 3 and the
     * subscribe call at state 15. Labelled blocks let a resumed run jump straight to the step that
     * matches its saved state.
     */
    public Object init(Strand strand, MapValue config, boolean config$present) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean hasBootstrapServers = false;
        Object bootstrapServers = null;
        MapValue configMap = null;
        String bootstrapServersKey = null;
        Object connectResult = null;
        ObjectValue connectCallee = null;
        Object connectCallResult = null;
        boolean connectFailed = false;
        Object connectResultTmp = null;
        ErrorValue connectError = null;
        // temporaries that are only carried through the frame
        Object connectSpare = null;
        Object topics = null;
        Object topicsValue = null;
        MapValue topicsConfigMap = null;
        String topicsKey = null;
        boolean hasTopics = false;
        Object topicsTmp = null;
        Object subscribeResult = null;
        ObjectValue subscribeCallee = null;
        ArrayValue topicsArray = null;
        Object topicsArg = null;
        Object subscribeCallResult = null;
        boolean subscribeFailed = false;
        Object subscribeSpare = null;
        ErrorValue subscribeError = null;
        Object subscribeSpare2 = null;
        Object subscribeSpare3 = null;
        int state = 0;
        // Restores every local, including both results and both error fields, so that the states
        // which rethrow (6, 7, 18, 19) have the error they need.
        if (strand.resumeIndex > 0) {
            Consumer_initFrame __frame = (Consumer_initFrame) strand.frames[--strand.resumeIndex];
            config = __frame._2;
            config$present = __frame._syn0;
            hasBootstrapServers = __frame._3;
            bootstrapServers = __frame._4;
            configMap = __frame._5;
            bootstrapServersKey = __frame._6;
            connectResult = __frame._7;
            connectCallee = __frame._8;
            connectCallResult = __frame._9;
            connectFailed = __frame._10;
            connectResultTmp = __frame._11;
            connectError = __frame._12;
            connectSpare = __frame._13;
            topics = __frame._14;
            topicsValue = __frame._15;
            topicsConfigMap = __frame._16;
            topicsKey = __frame._17;
            hasTopics = __frame._18;
            topicsTmp = __frame._19;
            subscribeResult = __frame._20;
            subscribeCallee = __frame._21;
            topicsArray = __frame._22;
            topicsArg = __frame._23;
            subscribeCallResult = __frame._24;
            subscribeFailed = __frame._25;
            subscribeSpare = __frame._26;
            subscribeError = __frame._27;
            subscribeSpare2 = __frame._28;
            subscribeSpare3 = __frame._29;
            state = __frame.state;
        }
        Object result = null;
        // The blocks are nested so that a break to an outer label skips every step inside it.
        // readTopics lands at the topics type check, callSubscribe at the subscribe call,
        // checkSubscribeResult at the error test, done at the return, and suspend at the frame
        // save.
        suspend: {
            done: {
                checkSubscribeResult: {
                    callSubscribe: {
                        readTopics: {
                            switch (state) {
                            case 0:
                                configMap = config;
                                bootstrapServersKey = "bootstrapServers";
                                bootstrapServers = configMap.get(bootstrapServersKey);
                                // Only the type of bootstrapServers is checked, not its content.
                                // Any value that is not a string, absent or otherwise, skips
                                // connect.
                                hasBootstrapServers = TypeChecker.checkIsType(bootstrapServers, BTypes.typeString);
                            case 1:
                                // A plain break leaves the switch and goes to the topics lookup
                                // below it, so a config without a string bootstrapServers still
                                // subscribes.
                                if (!hasBootstrapServers) {
                                    break;
                                }
                                connectCallee = this;
                            case 2:
                            case 3:
                                // State 3 is set before the call, so a yield inside connect saves
                                // 3. The resumed run re-enters here and calls connect again, which
                                // then restores its own frame.
                                state = 3;
                                connectCallResult = connectCallee.call(strand, "connect", new Object[0]);
                                if (strand.isYielded()) {
                                    break suspend;
                                }
                                connectResult = connectCallResult;
                                connectResultTmp = connectResult;
                                // connect's result is tested against the error type. A result that
                                // is not an error lets execution go on to the topics step.
                                connectFailed = TypeChecker.checkIsType(connectResultTmp, BTypes.typeError);
                            case 4:
                            case 5:
                                // The ErrorValue leaves init as a thrown exception rather than a
                                // return value, so no topics are read after a failed connect.
                                if (connectFailed) {
                                    connectError = (ErrorValue) connectResult;
                                    throw connectError;
                                }
                                // A successful connect leaves the switch toward the topics lookup.
                                break;
                            case 6:
                            case 7:
                                throw connectError;
                            // States 8 to 11 re-run the topics lookup below the switch without
                            // touching connect.
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                break;
                            // The remaining states map onto labelled breaks. 12 and 13 resume at
                            // the topics type check, 14 and 15 at the subscribe call, 16 and 17 at
                            // the subscribe error test, 18 and 19 rethrow the saved error, and 20
                            // to 29 return. Any other value saves the frame again.
                            case 12:
                            case 13:
                                break readTopics;
                            case 14:
                            case 15:
                                break callSubscribe;
                            case 16:
                            case 17:
                                break checkSubscribeResult;
                            case 18:
                            case 19:
                                throw subscribeError;
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                                break done;
                            default:
                                break suspend;
                            }
                            // The config map is read a second time rather than reusing configMap,
                            // so this lookup also works when a resumed run skipped case 0.
                            topicsConfigMap = config;
                            topicsKey = "topics";
                            topicsValue = topicsConfigMap.get(topicsKey);
                            topics = topicsValue;
                            topicsTmp = topics;
                            // open-ended string[] (size -1)
                            hasTopics = TypeChecker.checkIsType(topicsTmp, new BArrayType(BTypes.typeString, -1));
                        }
                        // Topics that are absent or not a string array skip subscription, and init
                        // returns nil. Example: a topics value of ["a", "b"] passes the check and
                        // is cast to ArrayValue, while a single string "a" fails it and nothing is
                        // subscribed.
                        if (!hasTopics) {
                            break done;
                        }
                        subscribeCallee = this;
                        topicsArg = topics;
                        // Only values that passed the string-array check above reach this cast.
                        topicsArray = (ArrayValue) topicsArg;
                    }
                    // Set before calling subscribe, so a yield inside it saves 15. On resume, 15
                    // breaks callSubscribe and lands on this line again.
                    state = 15;
                    Object[] args = new Object[2];
                    args[0] = topicsArray;
                    // The presence flag for topics is always true here, since a value was found in
                    // the config.
                    args[1] = true;
                    subscribeCallResult = subscribeCallee.call(strand, "subscribe", args);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    subscribeResult = subscribeCallResult;
                    subscribeFailed = TypeChecker.checkIsType(subscribeResult, BTypes.typeError);
                }
                // An error returned by subscribe becomes a thrown ErrorValue, in the same way as a
                // connect error.
                if (subscribeFailed) {
                    subscribeError = (ErrorValue) subscribeResult;
                    throw subscribeError;
                }
            }
            // Both the no-topics path and a successful subscribe end here with nil.
            return result;
        }
        // Reached through break suspend only: after a yield in connect or subscribe, or when a
        // resumed frame carries a state outside 0 to 29.
        Consumer_initFrame __frame = new Consumer_initFrame();
        __frame._2 = config;
        __frame._syn0 = config$present;
        __frame._3 = hasBootstrapServers;
        __frame._4 = bootstrapServers;
        __frame._5 = configMap;
        __frame._6 = bootstrapServersKey;
        __frame._7 = connectResult;
        __frame._8 = connectCallee;
        __frame._9 = connectCallResult;
        __frame._10 = connectFailed;
        __frame._11 = connectResultTmp;
        __frame._12 = connectError;
        __frame._13 = connectSpare;
        __frame._14 = topics;
        __frame._15 = topicsValue;
        __frame._16 = topicsConfigMap;
        __frame._17 = topicsKey;
        __frame._18 = hasTopics;
        __frame._19 = topicsTmp;
        __frame._20 = subscribeResult;
        __frame._21 = subscribeCallee;
        __frame._22 = topicsArray;
        __frame._23 = topicsArg;
        __frame._24 = subscribeCallResult;
        __frame._25 = subscribeFailed;
        __frame._26 = subscribeSpare;
        __frame._27 = subscribeError;
        __frame._28 = subscribeSpare2;
        __frame._29 = subscribeSpare3;
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Forwards to the native Register.register with this consumer, the service and the name. The
     * presence flags are not passed on and only travel in the frame. If the strand was parked on
     * that native call, the resumed run finds blockedOnExtern set and takes strand.returnValue
     * instead of calling again.
     */
    public Object register(Strand strand, ObjectValue serviceType, boolean serviceType$present, Object name,
            boolean name$present) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer_registerFrame __frame = (Consumer_registerFrame) strand.frames[--strand.resumeIndex];
            serviceType = __frame._2;
            serviceType$present = __frame._syn0;
            name = __frame._3;
            name$present = __frame._syn1;
            state = __frame.state;
        }
        switch (state) {
        case 0:
            // The flag is cleared before the stored value is used, so that a later run on this
            // strand does not treat a fresh call as a resumption.
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = strand.returnValue;
            } else {
                result = Register.register(strand, this, serviceType, name);
            }
            // A yield leaves state at 0, so the resumed run comes back to this check and picks up
            // the stored return value.
            if (strand.isYielded()) {
                break;
            }
        // Case 1 returns the result; a run that did not yield also ends here by falling through.
        case 1:
            return result;
        }
        Consumer_registerFrame __frame = new Consumer_registerFrame();
        __frame._2 = serviceType;
        __frame._syn0 = serviceType$present;
        __frame._3 = name;
        __frame._syn1 = name$present;
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Forwards to Start.start without observation and uses the same blocked-on-extern handshake as
     * register. On a yield only the state is saved, since there are no parameters; __start reaches
     * this method through call.
     */
    public Object start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer_startFrame __frame = (Consumer_startFrame) strand.frames[--strand.resumeIndex];
            state = __frame.state;
        }
        switch (state) {
        case 0:
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = strand.returnValue;
            } else {
                result = Start.start(strand, this);
            }
            if (strand.isYielded()) {
                break;
            }
        case 1:
            return result;
        }
        Consumer_startFrame __frame = new Consumer_startFrame();
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Same pattern as start but calls Stop.stop; __immediateStop reaches it through call. A yield
     * saves state 0, and the resumed run reads strand.returnValue instead of calling Stop.stop a
     * second time.
     */
    public Object stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer_stopFrame __frame = (Consumer_stopFrame) strand.frames[--strand.resumeIndex];
            state = __frame.state;
        }
        switch (state) {
        case 0:
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = strand.returnValue;
            } else {
                result = Stop.stop(strand, this);
            }
            if (strand.isYielded()) {
                break;
            }
        case 1:
            return result;
        }
        Consumer_stopFrame __frame = new Consumer_stopFrame();
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
        return result;
    }

    /**
     * Assigns partitions through Assign.assign inside an observation span. State 0 starts the span
     * and falls into state 2. State 2 is set before the native call, so a resumed run does not
     * start the span again. The span is closed on return, on a thrown ErrorValue after it has been
     * reported, and on any other Throwable.
     */
    public Object assign(Strand strand, ArrayValue partitions, boolean partitions$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_assignFrame __frame = (Consumer_assignFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    // The span is opened only from state 0. The module string and the method name
                    // label it.
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "assign");
                case 2:
                    // From here the saved state is 2, so resuming re-enters at the native call and
                    // skips the span start above.
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = Assign.assign(strand, this, partitions);
                    }
                    // A yield leaves the span open across the suspension. It is closed by
                    // whichever later run returns or throws.
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    // Case 1 closes the span and returns; a run that did not yield also arrives
                    // here by falling through from case 2.
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_assignFrame __frame = new Consumer_assignFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable t) {
            ObserveUtils.stopObservation(strand);
            throw t;
        }
        // Reached only from the ErrorValue handler, since every other path inside the try returns
        // or throws.
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Closes the consumer through Close.close with a duration, using -1 when the caller left
     * duration out. Example: call("close", [x, false]) converts x with anyToInt, inverts the flag
     * to true, sets duration to -1 and passes -1. call("close", [3000, true]) passes 3000
     * unchanged.
     */
    public Object close(Strand strand, long duration, boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_closeFrame __frame = (Consumer_closeFrame) strand.frames[--strand.resumeIndex];
                    duration = __frame._2;
                    duration$present = __frame._syn0;
                    defaultDuration = __frame._3;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "close");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            // The fallback is fixed at -1L and also kept in defaultDuration, so it
                            // is saved with the frame.
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    // States 1 to 4 leave the switch to make the native call. State 5 closes the
                    // span and returns. Any other state saves the frame unchanged.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    // State 4 marks the native call. A resumed run with state 4 skips case 0, so
                    // the flag already inverted in the frame is not inverted again and the span is
                    // not restarted.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = Close.close(strand, this, duration);
                    }
                    // Here the return sits inside the if. A yield therefore drops out of the
                    // suspend block to the frame save below.
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // Saves duration after the default was applied, so a resumed run reuses -1 rather
                // than the caller's raw value.
                Consumer_closeFrame __frame = new Consumer_closeFrame();
                __frame._2 = duration;
                __frame._syn0 = duration$present;
                __frame._3 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Commits through Commit.commit inside an observation span. It takes no parameters, so only
     * the state travels in the frame, and a yield saves state 2 so that the resumed run goes
     * straight to the blocked-on-extern check.
     */
    public Object commit(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_commitFrame __frame = (Consumer_commitFrame) strand.frames[--strand.resumeIndex];
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "commit");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // Called only when the strand is not resuming from a parked native call;
                        // otherwise the earlier branch takes the stored return value.
                        result = Commit.commit(strand, this);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_commitFrame __frame = new Consumer_commitFrame();
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Commits the given offsets through CommitOffset.commitOffset and defaults an omitted duration
     * to -1 as close does. offsets has no default and is passed as received; offsets$present is
     * carried in the frame but not consulted.
     */
    public Object commitOffset(Strand strand, ArrayValue offsets, boolean offsets$present, long duration,
            boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_commitOffsetFrame __frame = (Consumer_commitOffsetFrame) strand.frames[--strand.resumeIndex];
                    offsets = __frame._2;
                    offsets$present = __frame._syn0;
                    duration = __frame._3;
                    duration$present = __frame._syn1;
                    defaultDuration = __frame._4;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        // The span starts once per logical call, because every resumed run carries
                        // state 4 and never re-enters case 0.
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "commitOffset");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // Both offsets and the possibly defaulted duration come from locals that a
                        // resumed run restored from the frame. Example: a first run with duration
                        // absent sets -1, yields, and saves -1; the resumed run passes -1 again.
                        result = CommitOffset.commitOffset(strand, this, offsets, duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // Stores the five values the resumed run needs: offsets with its flag, duration
                // with its inverted flag, and defaultDuration.
                Consumer_commitOffsetFrame __frame = new Consumer_commitOffsetFrame();
                __frame._2 = offsets;
                __frame._syn0 = offsets$present;
                __frame._3 = duration;
                __frame._syn1 = duration$present;
                __frame._4 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Connects through Connect.connect inside an observation span. init reaches it through call
     * when bootstrapServers is a string and throws any error it returns.
     */
    public Object connect(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_connectFrame __frame = (Consumer_connectFrame) strand.frames[--strand.resumeIndex];
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "connect");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // The helper receives only this consumer. Any connection settings it needs
                        // are not passed here as arguments.
                        result = Connect.connect(strand, this);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_connectFrame __frame = new Consumer_connectFrame();
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Reads the current assignment through GetAssignment.getAssignment. The helper's result is
     * handed back unchanged once the span has been closed.
     */
    public Object getAssignment(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getAssignmentFrame __frame = (Consumer_getAssignmentFrame) strand.frames[--strand.resumeIndex];
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getAssignment");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // On a first run or after a yield that did not park the strand, the native
                        // helper is called; after a park, strand.returnValue supplies the result
                        // instead.
                        result = GetAssignment.getAssignment(strand, this);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_getAssignmentFrame __frame = new Consumer_getAssignmentFrame();
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Lists topics through GetAvailableTopics.getAvailableTopics with a duration that defaults to
     * -1 when absent. It uses the same state layout as close: state 4 is the resume point and 5 is
     * a direct return.
     */
    public Object getAvailableTopics(Strand strand, long duration, boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getAvailableTopicsFrame __frame = (Consumer_getAvailableTopicsFrame) strand.frames[--strand.resumeIndex];
                    duration = __frame._2;
                    duration$present = __frame._syn0;
                    defaultDuration = __frame._3;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getAvailableTopics");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        // The flag was inverted on the line before, so true here means the caller
                        // did not supply a duration.
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // duration is either the caller's value or -1 from the default above.
                        result = GetAvailableTopics.getAvailableTopics(strand, this, duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Consumer_getAvailableTopicsFrame __frame = new Consumer_getAvailableTopicsFrame();
                __frame._2 = duration;
                __frame._syn0 = duration$present;
                __frame._3 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Fetches beginning offsets for the given partitions array, with duration defaulted to -1 when
     * it is omitted. call supplies partitions from args[0] and converts args[2] with anyToInt for
     * the duration.
     */
    public Object getBeginningOffsets(Strand strand, ArrayValue partitions, boolean partitions$present,
            long duration, boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getBeginningOffsetsFrame __frame = (Consumer_getBeginningOffsetsFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    duration = __frame._3;
                    duration$present = __frame._syn1;
                    defaultDuration = __frame._4;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getBeginningOffsets");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    // Setting 4 before the call makes a yield save 4, which on resume leaves the
                    // switch through case 4 and lands back here.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // partitions is passed as received; only duration is subject to the
                        // default.
                        result = GetBeginningOffsets.getBeginningOffsets(strand, this, partitions,
                                duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Consumer_getBeginningOffsetsFrame __frame = new Consumer_getBeginningOffsetsFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame._3 = duration;
                __frame._syn1 = duration$present;
                __frame._4 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Takes a single partition as a MapValue rather than an array, with a duration defaulted to -1
     * when absent, and forwards both to GetCommittedOffset.getCommittedOffset.
     */
    public Object getCommittedOffset(Strand strand, MapValue partition, boolean partition$present, long duration,
            boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getCommittedOffsetFrame __frame = (Consumer_getCommittedOffsetFrame) strand.frames[--strand.resumeIndex];
                    partition = __frame._2;
                    partition$present = __frame._syn0;
                    duration = __frame._3;
                    duration$present = __frame._syn1;
                    defaultDuration = __frame._4;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getCommittedOffset");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    // State 5 returns without a native call but still closes the span that was
                    // opened on an earlier run.
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // Example: a call through call("getCommittedOffset", [p, true, 500, true])
                        // keeps duration at 500, while [p, true, x, false] replaces it with -1.
                        result = GetCommittedOffset.getCommittedOffset(strand, this, partition,
                                duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Consumer_getCommittedOffsetFrame __frame = new Consumer_getCommittedOffsetFrame();
                __frame._2 = partition;
                __frame._syn0 = partition$present;
                __frame._3 = duration;
                __frame._syn1 = duration$present;
                __frame._4 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Fetches end offsets for a partitions array through GetEndOffsets.getEndOffsets, with
     * duration defaulted to -1 when absent. Its state layout and error handling match
     * getBeginningOffsets.
     */
    public Object getEndOffsets(Strand strand, ArrayValue partitions, boolean partitions$present, long duration,
            boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getEndOffsetsFrame __frame = (Consumer_getEndOffsetsFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    duration = __frame._3;
                    duration$present = __frame._syn1;
                    defaultDuration = __frame._4;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getEndOffsets");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // A yield here leaves state at 4, and the frame below stores partitions
                        // and the defaulted duration for the repeat.
                        result = GetEndOffsets.getEndOffsets(strand, this, partitions, duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Consumer_getEndOffsetsFrame __frame = new Consumer_getEndOffsetsFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame._3 = duration;
                __frame._syn1 = duration$present;
                __frame._4 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Lists paused partitions through GetPausedPartitions.getPausedPartitions inside an
     * observation span. It has no parameters, so the frame carries only the state.
     */
    public Object getPausedPartitions(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getPausedPartitionsFrame __frame = (Consumer_getPausedPartitionsFrame) strand.frames[--strand.resumeIndex];
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getPausedPartitions");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = GetPausedPartitions.getPausedPartitions(strand, this);
                    }
                    // A yield breaks out of the switch with state 2 and falls to the frame save; a
                    // completed call continues into case 1.
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_getPausedPartitionsFrame __frame = new Consumer_getPausedPartitionsFrame();
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Reads the position offset for one partition map through GetPositionOffset.getPositionOffset,
     * with duration defaulted to -1 when absent.
     */
    public Object getPositionOffset(Strand strand, MapValue partition, boolean partition$present, long duration,
            boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getPositionOffsetFrame __frame = (Consumer_getPositionOffsetFrame) strand.frames[--strand.resumeIndex];
                    partition = __frame._2;
                    partition$present = __frame._syn0;
                    duration = __frame._3;
                    duration$present = __frame._syn1;
                    defaultDuration = __frame._4;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getPositionOffset");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = GetPositionOffset.getPositionOffset(strand, this, partition, duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Consumer_getPositionOffsetFrame __frame = new Consumer_getPositionOffsetFrame();
                __frame._2 = partition;
                __frame._syn0 = partition$present;
                __frame._3 = duration;
                __frame._syn1 = duration$present;
                __frame._4 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Reads the current subscription through GetSubscription.getSubscription inside an observation
     * span, saving only the state on a yield.
     */
    public Object getSubscription(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getSubscriptionFrame __frame = (Consumer_getSubscriptionFrame) strand.frames[--strand.resumeIndex];
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getSubscription");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = GetSubscription.getSubscription(strand, this);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_getSubscriptionFrame __frame = new Consumer_getSubscriptionFrame();
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Lists partitions for one topic through GetTopicPartitions.getTopicPartitions. topic arrives
     * as a String cast in call, and duration defaults to -1 when absent.
     */
    public Object getTopicPartitions(Strand strand, String topic, boolean topic$present, long duration,
            boolean duration$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                long defaultDuration = 0L;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_getTopicPartitionsFrame __frame = (Consumer_getTopicPartitionsFrame) strand.frames[--strand.resumeIndex];
                    topic = __frame._2;
                    topic$present = __frame._syn0;
                    duration = __frame._3;
                    duration$present = __frame._syn1;
                    defaultDuration = __frame._4;
                    state = __frame.state;
                }
                suspend: {
                    switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "getTopicPartitions");
                        // from here on the flag tells whether the default duration applies
                        duration$present = !duration$present;
                        if (duration$present) {
                            defaultDuration = -1L;
                            duration = defaultDuration;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break suspend;
                    }
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // The topic is forwarded as received; only its presence flag is saved
                        // alongside it, and the helper is not told whether the caller supplied it.
                        result = GetTopicPartitions.getTopicPartitions(strand, this, topic, duration);
                    }
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Consumer_getTopicPartitionsFrame __frame = new Consumer_getTopicPartitionsFrame();
                __frame._2 = topic;
                __frame._syn0 = topic$present;
                __frame._3 = duration;
                __frame._syn1 = duration$present;
                __frame._4 = defaultDuration;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Pauses the given partitions through Pause.pause inside an observation span. A yield saves
     * partitions and its flag, so the resumed run reuses the same array.
     */
    public Object pause(Strand strand, ArrayValue partitions, boolean partitions$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_pauseFrame __frame = (Consumer_pauseFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "pause");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = Pause.pause(strand, this, partitions);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_pauseFrame __frame = new Consumer_pauseFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Polls through Poll.poll with timeoutValue. timeoutValue has no default here: when the caller
     * omits it, whatever call found in args[0] is converted by anyToInt and passed on, and the
     * presence flag only travels in the frame.
     */
    public Object poll(Strand strand, long timeoutValue, boolean timeoutValue$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_pollFrame __frame = (Consumer_pollFrame) strand.frames[--strand.resumeIndex];
                    timeoutValue = __frame._2;
                    timeoutValue$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "poll");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // The timeout is passed as a long, as converted in call.
                        result = Poll.poll(strand, this, timeoutValue);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_pollFrame __frame = new Consumer_pollFrame();
                __frame._2 = timeoutValue;
                __frame._syn0 = timeoutValue$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Resumes partitions through Resume.resume. It is separate from strand resumption, which every
     * method here handles through resumeIndex and saved frames.
     */
    public Object resume(Strand strand, ArrayValue partitions, boolean partitions$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_resumeFrame __frame = (Consumer_resumeFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "resume");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // The partitions array comes from the caller, or from the frame on a
                        // resumed run.
                        result = Resume.resume(strand, this, partitions);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_resumeFrame __frame = new Consumer_resumeFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Seeks using one offset map forwarded to Seek.seek inside an observation span. The map and
     * its flag are saved on a yield.
     */
    public Object seek(Strand strand, MapValue offset, boolean offset$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_seekFrame __frame = (Consumer_seekFrame) strand.frames[--strand.resumeIndex];
                    offset = __frame._2;
                    offset$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "seek");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = Seek.seek(strand, this, offset);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_seekFrame __frame = new Consumer_seekFrame();
                __frame._2 = offset;
                __frame._syn0 = offset$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Moves the given partitions to their beginning through SeekToBeginning.seekToBeginning, with
     * the usual span and resume handling.
     */
    public Object seekToBeginning(Strand strand, ArrayValue partitions, boolean partitions$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_seekToBeginningFrame __frame = (Consumer_seekToBeginningFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "seekToBeginning");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = SeekToBeginning.seekToBeginning(strand, this, partitions);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_seekToBeginningFrame __frame = new Consumer_seekToBeginningFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Moves the given partitions to their end through SeekToEnd.seekToEnd. Its structure matches
     * seekToBeginning, with state 2 as the resume point.
     */
    public Object seekToEnd(Strand strand, ArrayValue partitions, boolean partitions$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_seekToEndFrame __frame = (Consumer_seekToEndFrame) strand.frames[--strand.resumeIndex];
                    partitions = __frame._2;
                    partitions$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "seekToEnd");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = SeekToEnd.seekToEnd(strand, this, partitions);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_seekToEndFrame __frame = new Consumer_seekToEndFrame();
                __frame._2 = partitions;
                __frame._syn0 = partitions$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Subscribes to a topic array through Subscribe.subscribe. init calls it through call with
     * args [topics, true] when the config holds a string array under topics.
     */
    public Object subscribe(Strand strand, ArrayValue topics, boolean topics$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_subscribeFrame __frame = (Consumer_subscribeFrame) strand.frames[--strand.resumeIndex];
                    topics = __frame._2;
                    topics$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "subscribe");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // The returned value goes back to init, which tests it against the error
                        // type and throws it when it is an error.
                        result = Subscribe.subscribe(strand, this, topics);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_subscribeFrame __frame = new Consumer_subscribeFrame();
                __frame._2 = topics;
                __frame._syn0 = topics$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Subscribes by a pattern string passed to SubscribeToPattern.subscribeToPattern; the string
     * is forwarded as received.
     */
    public Object subscribeToPattern(Strand strand, String regex, boolean regex$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_subscribeToPatternFrame __frame = (Consumer_subscribeToPatternFrame) strand.frames[--strand.resumeIndex];
                    regex = __frame._2;
                    regex$present = __frame._syn0;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "subscribeToPattern");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = SubscribeToPattern.subscribeToPattern(strand, this, regex);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_subscribeToPatternFrame __frame = new Consumer_subscribeToPatternFrame();
                __frame._2 = regex;
                __frame._syn0 = regex$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Subscribes with two function pointers that are passed to the native helper. All three
     * arguments and their flags are saved in the frame, so a resumed run reuses the same
     * callbacks.
     */
    public Object subscribeWithPartitionRebalance(Strand strand, ArrayValue topics, boolean topics$present,
            FPValue onPartitionsRevoked, boolean onPartitionsRevoked$present, FPValue onPartitionsAssigned,
            boolean onPartitionsAssigned$present) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_subscribeWithPartitionRebalanceFrame __frame = (Consumer_subscribeWithPartitionRebalanceFrame) strand.frames[--strand.resumeIndex];
                    topics = __frame._2;
                    topics$present = __frame._syn0;
                    onPartitionsRevoked = __frame._3;
                    onPartitionsRevoked$present = __frame._syn1;
                    onPartitionsAssigned = __frame._4;
                    onPartitionsAssigned$present = __frame._syn2;
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/",
                            "subscribeWithPartitionRebalance");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        // The presence flags of the callbacks are not passed on; the helper
                        // receives only the values.
                        result = SubscribeWithPartitionRebalance.subscribeWithPartitionRebalance(strand,
                                this, topics, onPartitionsRevoked, onPartitionsAssigned);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_subscribeWithPartitionRebalanceFrame __frame = new Consumer_subscribeWithPartitionRebalanceFrame();
                __frame._2 = topics;
                __frame._syn0 = topics$present;
                __frame._3 = onPartitionsRevoked;
                __frame._syn1 = onPartitionsRevoked$present;
                __frame._4 = onPartitionsAssigned;
                __frame._syn2 = onPartitionsAssigned$present;
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Removes the subscription through Unsubscribe.unsubscribe inside an observation span; only
     * the state is saved on a yield.
     */
    public Object unsubscribe(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[0]);
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    Consumer_unsubscribeFrame __frame = (Consumer_unsubscribeFrame) strand.frames[--strand.resumeIndex];
                    state = __frame.state;
                }
                switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(strand, "ballerina/kafka/", "unsubscribe");
                case 2:
                    state = 2;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = strand.returnValue;
                    } else {
                        result = Unsubscribe.unsubscribe(strand, this);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 1:
                    ObserveUtils.stopObservation(strand);
                    return result;
                }
                Consumer_unsubscribeFrame __frame = new Consumer_unsubscribeFrame();
                __frame.state = state;
                strand.frames[strand.resumeIndex++] = __frame;
                return result;
            } catch (ErrorValue __actualError) {
                error = __actualError;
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
     * Initialises the object: consumerConfig is set to nil, then to the given config, and then
     * init is called through call with that config and a true flag. If init returns an ErrorValue
     * it is thrown. A yield inside init saves state 1, so the resumed run repeats the call.
     * Nothing is returned, and call maps this method to null.
     */
    public void __init(Strand strand, MapValue config, boolean config$present) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _callTmp = null;
        Object _callTmp0 = null;
        ObjectValue _callTmp1 = null;
        String _callTmp2 = null;
        Object _callTmp3 = null;
        MapValue _callTmp4 = null;
        ObjectValue _callTmp5 = null;
        String _callTmp6 = null;
        Object _callTmp7 = null;
        ObjectValue _callTmp8 = null;
        MapValue _callTmp9 = null;
        Object _callTmp10 = null;
        boolean _eval = false;
        // temporaries that are only carried through the frame
        Object _callTmp11 = null;
        ErrorValue initError = null;
        Object _callTmp12 = null;
        Object __val0 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Consumer___initFrame __frame = (Consumer___initFrame) strand.frames[--strand.resumeIndex];
            config = __frame._2;
            config$present = __frame._syn0;
            _callTmp = __frame._3;
            _callTmp0 = __frame._4;
            _callTmp1 = __frame._5;
            _callTmp2 = __frame._6;
            _callTmp3 = __frame._7;
            _callTmp4 = __frame._8;
            _callTmp5 = __frame._9;
            _callTmp6 = __frame._10;
            _callTmp7 = __frame._11;
            _callTmp8 = __frame._12;
            _callTmp9 = __frame._13;
            _callTmp10 = __frame._14;
            _eval = __frame._15;
            _callTmp11 = __frame._16;
            initError = __frame._17;
            _callTmp12 = __frame._18;
            __val0 = __frame._19;
            state = __frame.state;
        }
        switch (state) {
        case 0:
            _callTmp0 = null;
            _callTmp = _callTmp0;
            _callTmp1 = this;
            _callTmp2 = "consumerConfig";
            // Both writes go through set, which runs checkFieldUpdate before storing, rather than
            // assigning the field directly.
            _callTmp1.set(_callTmp2, _callTmp);
            _callTmp4 = config;
            _callTmp3 = _callTmp4;
            _callTmp5 = this;
            _callTmp6 = "consumerConfig";
            _callTmp5.set(_callTmp6, _callTmp3);
            _callTmp8 = this;
            _callTmp9 = config;
        case 1:
            // State 1 is the only resume point. It is set before calling init, so a yield inside
            // init, or inside the connect or subscribe calls that init makes, saves 1 here on top
            // of init's own frame.
            state = 1;
            Object[] args = new Object[2];
            args[0] = _callTmp9;
            args[1] = true;
            _callTmp10 = _callTmp8.call(strand, "init", args);
            if (strand.isYielded()) {
                break;
            }
            _callTmp7 = _callTmp10;
            // init throws connect and subscribe errors itself, so this test only catches an error
            // that init returns as a value.
            _eval = TypeChecker.checkIsType(_callTmp7, BTypes.typeError);
        case 2:
        case 3:
            if (_eval) {
                initError = (ErrorValue) _callTmp7;
                throw initError;
            }
            return;
        // States 4 and 5 rethrow the saved error, and 6 to 13 return without any work.
        case 4:
        case 5:
            throw initError;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
            return;
        default:
            break;
        }
        // Pushed only after a yield. It stores config and every temporary, so the resumed run has
        // _callTmp8 and _callTmp9 to repeat the init call.
        Consumer___initFrame __frame = new Consumer___initFrame();
        __frame._2 = config;
        __frame._syn0 = config$present;
        __frame._3 = _callTmp;
        __frame._4 = _callTmp0;
        __frame._5 = _callTmp1;
        __frame._6 = _callTmp2;
        __frame._7 = _callTmp3;
        __frame._8 = _callTmp4;
        __frame._9 = _callTmp5;
        __frame._10 = _callTmp6;
        __frame._11 = _callTmp7;
        __frame._12 = _callTmp8;
        __frame._13 = _callTmp9;
        __frame._14 = _callTmp10;
        __frame._15 = _eval;
        __frame._16 = _callTmp11;
        __frame._17 = initError;
        __frame._18 = _callTmp12;
        __frame._19 = __val0;
        __frame.state = state;
        strand.frames[strand.resumeIndex++] = __frame;
    }

    /**
     * Passes the object type to AbstractObjectValue; consumerConfig stays null until __init runs.
     */
    public $value$Consumer(BObjectType type) {
        super(type);
    }

    /**
     * Routes a method name to its Java method. Boolean presence flags are unboxed, and int
     * arguments are converted with TypeChecker.anyToInt. Arguments come in pairs of value and flag
     * that follow each method's parameters, for example getTopicPartitions takes [topic, flag,
     * duration, flag]. A wrong element type fails the cast with ClassCastException, a null flag
     * fails unboxing with NullPointerException, and an unknown name throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand aStrand, String name, Object[] args) {
        switch (name) {
        case "__start":
            return this.__start(aStrand);
        case "__gracefulStop":
            return this.__gracefulStop(aStrand);
        case "__immediateStop":
            return this.__immediateStop(aStrand);
        case "__attach":
            return this.__attach(aStrand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
        case "__detach":
            return this.__detach(aStrand, (ObjectValue) args[0], (Boolean) args[1]);
        case "__init":
            // __init returns void, so the dispatch calls it and then returns null itself.
            this.__init(aStrand, (MapValue) args[0], (Boolean) args[1]);
            return null;
        case "init":
            return this.init(aStrand, (MapValue) args[0], (Boolean) args[1]);
        case "register":
            return this.register(aStrand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
        case "start":
            return this.start(aStrand);
        case "stop":
            return this.stop(aStrand);
        case "assign":
            return this.assign(aStrand, (ArrayValue) args[0], (Boolean) args[1]);
        case "close":
            // anyToInt turns the boxed argument into the long that the duration parameter needs,
            // and the Boolean cast unboxes the flag.
            return this.close(aStrand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
        case "commit":
            return this.commit(aStrand);
        case "commitOffset":
            return this.commitOffset(aStrand, (ArrayValue) args[0], (Boolean) args[1],
                    TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        case "connect":
            return this.connect(aStrand);
        case "getAssignment":
            return this.getAssignment(aStrand);
        case "getAvailableTopics":
            return this.getAvailableTopics(aStrand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
        case "getBeginningOffsets":
            return this.getBeginningOffsets(aStrand, (ArrayValue) args[0], (Boolean) args[1],
                    TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        case "getCommittedOffset":
            return this.getCommittedOffset(aStrand, (MapValue) args[0], (Boolean) args[1],
                    TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        case "getEndOffsets":
            return this.getEndOffsets(aStrand, (ArrayValue) args[0], (Boolean) args[1],
                    TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        case "getPausedPartitions":
            return this.getPausedPartitions(aStrand);
        case "getPositionOffset":
            return this.getPositionOffset(aStrand, (MapValue) args[0], (Boolean) args[1],
                    TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        case "getSubscription":
            return this.getSubscription(aStrand);
        case "getTopicPartitions":
            return this.getTopicPartitions(aStrand, (String) args[0], (Boolean) args[1],
                    TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
        case "pause":
            return this.pause(aStrand, (ArrayValue) args[0], (Boolean) args[1]);
        case "poll":
            return this.poll(aStrand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
        case "resume":
            return this.resume(aStrand, (ArrayValue) args[0], (Boolean) args[1]);
        case "seek":
            return this.seek(aStrand, (MapValue) args[0], (Boolean) args[1]);
        case "seekToBeginning":
            return this.seekToBeginning(aStrand, (ArrayValue) args[0], (Boolean) args[1]);
        case "seekToEnd":
            return this.seekToEnd(aStrand, (ArrayValue) args[0], (Boolean) args[1]);
        case "subscribe":
            return this.subscribe(aStrand, (ArrayValue) args[0], (Boolean) args[1]);
        case "subscribeToPattern":
            return this.subscribeToPattern(aStrand, (String) args[0], (Boolean) args[1]);
        case "subscribeWithPartitionRebalance":
            return this.subscribeWithPartitionRebalance(aStrand, (ArrayValue) args[0], (Boolean) args[1],
                    (FPValue) args[2], (Boolean) args[3], (FPValue) args[4], (Boolean) args[5]);
        case "unsubscribe":
            return this.unsubscribe(aStrand);
        }
        // Reached for any name not listed, including consumerConfig, which only get and set
        // handle.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Only consumerConfig can be read by name. Any other name throws BLangRuntimeException rather
     * than returning null.
     */
    @Override
    public Object get(String name) {
        switch (name) {
        case "consumerConfig":
            return (consumerConfig);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the switch, so it also sees names that are then rejected
        // below.
        checkFieldUpdate(name, value);
        switch (name) {
        case "consumerConfig":
            this.consumerConfig = value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
