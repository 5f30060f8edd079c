/*
 * Holds a listener object whose four fields (connection, clusterId, clientId, streamingConfig) are
 * read and written by name through get and set, and whose methods are invoked by name through
 * call. Each method except the constructor, call, get and set follows the same resumable pattern:
 * it checks cancellation, restores its locals and a state number from a frame popped off
 * strand.frames when resumeIndex is positive, runs a switch that falls through from that state,
 * and pushes a fresh frame if a callee yielded. __init applies defaults, stores the fields and
 * calls init, which hands the object to Init.init; __start reads the fields to open a streaming
 * connection through producer and then calls subscribe. __immediateStop goes through close, which
 * clears connection before detaching it, and __attach passes the current connection on to attach.
 */
package ballerina.nats;

import ballerina.nats.streaming.producer;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.streaming.consumer.Attach;
import org.belmezo.nats.streaming.consumer.Init;
import org.belmezo.nats.streaming.consumer.Subscribe;

public class $value$StreamingListener extends AbstractObjectValue implements ObjectValue {

    /**
     * Typed as Object, so any value passes set unchanged; __attach, __start and close read it
     * through get("connection"), and close overwrites it with nil.
     */
    Object connection;
    public final BLock $lockconnection = new BLock();

    /**
     * The only String field; set casts the incoming value to String, so a non-string value fails
     * at that cast after checkFieldUpdate has accepted it.
     */
    String clusterId;
    public final BLock $lockclusterId = new BLock();

    Object clientId;
    public final BLock $lockclientId = new BLock();

    Object streamingConfig;
    public final BLock $lockstreamingConfig = new BLock();

    /**
     * Runs Init.init once for this object; __init calls it by name after all four fields are
     * stored, so the external code sees the final field values.
     */
    public void init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any frame is popped, so a cancelled strand throws without
        // touching the saved frames.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means the strand is resuming; frames form a stack, and the
        // pre-decrement takes the top frame. A callee that yields pushes its frame before its
        // caller pushes its own, so on resume the outer method pops first and the callee pops
        // next, in the same order they run.
        if (strand.resumeIndex > 0) {
            state = ((StreamingListener_initFrame) strand.frames[--strand.resumeIndex]).state;
        }

        switch (state) {
            case 0:
                state = 0;
                // When resuming after a blocking external call, the flag is cleared and Init.init
                // is not invoked again, so the external work happens once per init.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Init.init(strand, this);
                }
                // A call that finished without yielding returns at once; a yield falls through to
                // save state 0, so the resumed run re-enters case 0 and takes the
                // blocked-on-extern branch above.
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
        }
        // Yielded: store the state so the strand can resume here
        StreamingListener_initFrame frame = new StreamingListener_initFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Attaches a service using whatever connection the listener holds at this moment. When
     * nameProvided is false, no name was given and name becomes nil.
     */
    public Object __attach(Strand strand, ObjectValue serviceType, boolean serviceTypeProvided, Object name,
                           boolean nameProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object attachFunc_arg0 = null;
        Object attachFunc_arg0$ = null;
        ObjectValue __value$_self = null;
        ObjectValue attach_wrappedvar$ = null;
        Object attach_wrappedvar$$ = null;
        ObjectValue attach$field0$ = null;
        String attach$field0$$ = null;
        Object retvar$ = null;
        Object attachFunc_arg1 = null;
        int state = 0;
        // Restores every local from the numbered frame slots; the slot for each variable has to
        // match the save block at the bottom of this method, or a resumed call would see mixed-up
        // values.
        if (strand.resumeIndex > 0) {
            StreamingListener___attachFrame frame = (StreamingListener___attachFrame) strand.frames[--strand
                    .resumeIndex];
            serviceType = frame._2;
            serviceTypeProvided = frame._syn0;
            name = frame._3;
            nameProvided = frame._syn1;
            attachFunc_arg0 = frame._4;
            attachFunc_arg0$ = frame._5;
            __value$_self = frame._6;
            attach_wrappedvar$ = frame._7;
            attach_wrappedvar$$ = frame._8;
            attach$field0$ = frame._9;
            attach$field0$$ = frame._10;
            retvar$ = frame._11;
            attachFunc_arg1 = frame._12;
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            case 0:
                // The flag is inverted, so from here on true means the argument was omitted.
                // Resumption never re-enters case 0, as the only saved state is 5, so the inverted
                // value stored in the frame is not flipped a second time.
                nameProvided = !nameProvided;
                if (nameProvided) {
                    attachFunc_arg0$ = null;
                    attachFunc_arg0 = attachFunc_arg0$;
                    name = attachFunc_arg0;
                }
            // The cases have no breaks, so a fresh call runs case 0 and then continues through
            // every statement down to the attach call.
            case 1:
            case 2:
            case 3:
                __value$_self = this;
                attach_wrappedvar$ = serviceType;
                attach$field0$ = this;
                attach$field0$$ = "connection";
                // The connection is read at this moment, so if close has already run, attach
                // receives nil rather than the earlier connection.
                attach_wrappedvar$$ = attach$field0$.get(attach$field0$$);
                retvar$ = null;
            case 4:
            case 5:
                // State 5 is recorded before the call, so if attach yields the saved frame resumes
                // here and repeats the dispatch, and attach then pops its own frame.
                state = 5;
                // The service is attached with the current connection; the name is not passed on
                __value$_self.call(strand, "attach", new Object[] { attach_wrappedvar$, true, attach_wrappedvar$$, true });
                // On a yield the result stays null and the break leads to the frame save; without
                // yielding the method returns nil.
                if (strand.isYielded()) {
                    break;
                }
                result = null;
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
        // Saves all locals plus the state so a resumed call can rebuild the exact point of
        // suspension; each slot pairs with the restore block above.
        StreamingListener___attachFrame frame = new StreamingListener___attachFrame();
        frame._2 = serviceType;
        frame._syn0 = serviceTypeProvided;
        frame._3 = name;
        frame._syn1 = nameProvided;
        frame._4 = attachFunc_arg0;
        frame._5 = attachFunc_arg0$;
        frame._6 = __value$_self;
        frame._7 = attach_wrappedvar$;
        frame._8 = attach_wrappedvar$$;
        frame._9 = attach$field0$;
        frame._10 = attach$field0$$;
        frame._11 = retvar$;
        frame._12 = attachFunc_arg1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Delegates to Attach.attach with the service and the given connection value; the two provided
     * flags are only saved and restored, never tested here.
     */
    public void attach(Strand strand, ObjectValue serviceType, boolean serviceTypeProvided, Object conn,
                       boolean connProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener_attachFrame frame = (StreamingListener_attachFrame) strand.frames[--strand.resumeIndex];
            serviceType = frame._2;
            serviceTypeProvided = frame._syn0;
            conn = frame._3;
            connProvided = frame._syn1;
            state = frame.state;
        }

        switch (state) {
            case 0:
                state = 0;
                // As in init, a resume after a blocked external call clears the flag and skips
                // Attach.attach, so the external attach is not run twice.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Attach.attach(strand, this, serviceType, conn);
                }
                // Without a yield the method returns; otherwise it saves state 0 together with the
                // four arguments, so the resumed run re-enters case 0.
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
        }
        StreamingListener_attachFrame frame = new StreamingListener_attachFrame();
        frame._2 = serviceType;
        frame._syn0 = serviceTypeProvided;
        frame._3 = conn;
        frame._syn1 = connProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Returns nil without doing anything else: a restored state from 0 to 5 reaches the return,
     * and only a state outside that range gets to the frame save below.
     */
    public Object __detach(Strand strand, ObjectValue serviceType, boolean serviceTypeProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object retvar$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___detachFrame frame = (StreamingListener___detachFrame) strand.frames[--strand
                    .resumeIndex];
            serviceType = frame._2;
            serviceTypeProvided = frame._syn0;
            retvar$ = frame._3;
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            case 0:
                // The fall-through from case 0 into case 1 lands on the shared return, so a fresh
                // call returns nil.
                result = null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        StreamingListener___detachFrame frame = new StreamingListener___detachFrame();
        frame._2 = serviceType;
        frame._syn0 = serviceTypeProvided;
        frame._3 = retvar$;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Opens a streaming connection from the listener's fields and then subscribes, in that order,
     * so subscribe runs only once the connection call has completed without yielding.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue __value$_self = null;
        Object streamingConnect_arg1 = null;
        ObjectValue streamingConnect$field0$ = null;
        String streamingConnect$field0$$ = null;
        String streamingConnect_arg2 = null;
        ObjectValue streamingConnect$field1$ = null;
        String streamingConnect$field1$$ = null;
        Object streamingConnect_arg3 = null;
        ObjectValue streamingConnect$field2$ = null;
        String streamingConnect$field2$$ = null;
        Object streamingConnect_arg4 = null;
        ObjectValue streamingConnect$field3$ = null;
        String streamingConnect$field3$$ = null;
        Object retvar$ = null;
        ObjectValue start_wrappedvar$ = null;
        Object start_wrappedvar$$ = null;
        Object retnvarDef$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___startFrame frame = (StreamingListener___startFrame) strand.frames[--strand
                    .resumeIndex];
            __value$_self = frame._2;
            streamingConnect_arg1 = frame._3;
            streamingConnect$field0$ = frame._4;
            streamingConnect$field0$$ = frame._5;
            streamingConnect_arg2 = frame._6;
            streamingConnect$field1$ = frame._7;
            streamingConnect$field1$$ = frame._8;
            streamingConnect_arg3 = frame._9;
            streamingConnect$field2$ = frame._10;
            streamingConnect$field2$$ = frame._11;
            streamingConnect_arg4 = frame._12;
            streamingConnect$field3$ = frame._13;
            streamingConnect$field3$$ = frame._14;
            retvar$ = frame._15;
            start_wrappedvar$ = frame._16;
            start_wrappedvar$$ = frame._17;
            retnvarDef$ = frame._18;
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            case 0:
                __value$_self = this;
                streamingConnect$field0$ = this;
                streamingConnect$field0$$ = "connection";
                // The four fields are read one after another through get, in the same order as the
                // positional arguments to createStreamingConnection; clusterId is cast to String
                // as it is read.
                streamingConnect_arg1 = streamingConnect$field0$.get(streamingConnect$field0$$);
                streamingConnect$field1$ = this;
                streamingConnect$field1$$ = "clusterId";
                streamingConnect_arg2 = (String) streamingConnect$field1$.get(streamingConnect$field1$$);
                streamingConnect$field2$ = this;
                streamingConnect$field2$$ = "clientId";
                streamingConnect_arg3 = streamingConnect$field2$.get(streamingConnect$field2$$);
                streamingConnect$field3$ = this;
                streamingConnect$field3$$ = "streamingConfig";
                streamingConnect_arg4 = streamingConnect$field3$.get(streamingConnect$field3$$);
                retvar$ = null;
            case 1:
                // State 1 is stored before the call, so a yield saves the already-read field
                // values and a resume repeats createStreamingConnection with those saved values
                // rather than reading the fields again.
                state = 1;
                // Every argument, starting with the listener itself, is followed by true, which
                // marks it as supplied by the caller.
                producer.createStreamingConnection(strand,
                        __value$_self, true, streamingConnect_arg1, true, streamingConnect_arg2,
                        true, streamingConnect_arg3, true, streamingConnect_arg4, true);
                if (strand.isYielded()) {
                    break;
                }
                // The receiver for subscribe is set only after the connection call has returned
                // without yielding, which keeps it null in any frame saved at state 1.
                start_wrappedvar$ = this;
                start_wrappedvar$$ = null;
            case 2:
            case 3:
                // A resume at state 3 skips the connection step and goes straight to subscribe, so
                // a yield inside subscribe does not open a second connection.
                state = 3;
                // Dispatches through call by name with no arguments, which leads to subscribe and
                // from there to Subscribe.subscribe.
                start_wrappedvar$.call(strand, "subscribe", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                result = null;
                return result;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return result;
            default:
                break;
        }
        // The seventeen locals are stored in slots _2 to _18 in the same order the restore block
        // reads them.
        StreamingListener___startFrame frame = new StreamingListener___startFrame();
        frame._2 = __value$_self;
        frame._3 = streamingConnect_arg1;
        frame._4 = streamingConnect$field0$;
        frame._5 = streamingConnect$field0$$;
        frame._6 = streamingConnect_arg2;
        frame._7 = streamingConnect$field1$;
        frame._8 = streamingConnect$field1$$;
        frame._9 = streamingConnect_arg3;
        frame._10 = streamingConnect$field2$;
        frame._11 = streamingConnect$field2$$;
        frame._12 = streamingConnect_arg4;
        frame._13 = streamingConnect$field3$;
        frame._14 = streamingConnect$field3$$;
        frame._15 = retvar$;
        frame._16 = start_wrappedvar$;
        frame._17 = start_wrappedvar$$;
        frame._18 = retnvarDef$;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Hands the object to Subscribe.subscribe, with the same blocked-on-extern handling as init,
     * so a resumed call does not subscribe a second time.
     */
    public void subscribe(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            state = ((StreamingListener_subscribeFrame) strand.frames[--strand.resumeIndex]).state;
        }

        switch (state) {
            case 0:
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Subscribe.subscribe(strand, this);
                }
                // If the external subscribe yields, state 0 is saved and the strand comes back
                // into case 0 with blockedOnExtern set.
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
        }
        StreamingListener_subscribeFrame frame = new StreamingListener_subscribeFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Returns nil at once for any restored state from 0 to 5; only the default branch leads to the
     * frame save.
     */
    public Object __gracefulStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object retvar$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___gracefulStopFrame frame = (StreamingListener___gracefulStopFrame) strand.frames[--strand
                    .resumeIndex];
            retvar$ = frame._2;
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        StreamingListener___gracefulStopFrame frame = new StreamingListener___gracefulStopFrame();
        frame._2 = retvar$;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stops by calling close through call and returns whatever close returns.
     */
    public Object __immediateStop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue __value$_self = null;
        Object retvar$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___immediateStopFrame frame = (StreamingListener___immediateStopFrame) strand.frames[--strand
                    .resumeIndex];
            __value$_self = frame._2;
            retvar$ = frame._3;
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            case 0:
                __value$_self = this;
            case 1:
                // State 1 is stored before the dispatch, so if close yields the saved frame brings
                // a resumed run back to this call, and close then restores its own frame.
                state = 1;
                retvar$ = __value$_self.call(strand, "close", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // The result of close, for example the value returned by detachFromNatsConnection,
                // is passed straight back to the caller.
                result = retvar$;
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
        StreamingListener___immediateStopFrame frame = new StreamingListener___immediateStopFrame();
        frame._2 = __value$_self;
        frame._3 = retvar$;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Detaches the listener from its connection only when the connection field holds a value of
     * the type in ___init.$type$Connection; otherwise nothing changes and nil is returned.
     */
    public Object close(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean TYPE_TEST$ = false;
        Object TYPE_TEST_wrappedvar$ = null;
        ObjectValue __value$_self = null;
        String close$field0$$ = null;
        Object detachFromNatsConnection_arg1 = null;
        Object close_wrappedvar$ = null;
        ObjectValue __value$_self$ = null;
        String close$field1$$ = null;
        Object nilValue$ = null;
        Object nilValue$$ = null;
        ObjectValue __value$_self$$ = null;
        String close$field2$$ = null;
        ObjectValue __value$_self$$$ = null;
        Object detachFromNatsConnection_arg0 = null;
        Object retvar$ = null;
        Object retvar$$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener_closeFrame frame = (StreamingListener_closeFrame) strand.frames[--strand.resumeIndex];
            TYPE_TEST$ = frame._2;
            TYPE_TEST_wrappedvar$ = frame._3;
            __value$_self = frame._4;
            close$field0$$ = frame._5;
            detachFromNatsConnection_arg1 = frame._6;
            close_wrappedvar$ = frame._7;
            __value$_self$ = frame._8;
            close$field1$$ = frame._9;
            nilValue$ = frame._10;
            nilValue$$ = frame._11;
            __value$_self$$ = frame._12;
            close$field2$$ = frame._13;
            __value$_self$$$ = frame._14;
            detachFromNatsConnection_arg0 = frame._15;
            retvar$ = frame._16;
            retvar$$ = frame._17;
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            case 0:
                __value$_self = this;
                close$field0$$ = "connection";
                TYPE_TEST_wrappedvar$ = __value$_self.get(close$field0$$);
                // The type test result is kept in a local that is saved in the frame, so a resumed
                // call does not need to repeat it.
                TYPE_TEST$ = TypeChecker.checkIsType(TYPE_TEST_wrappedvar$, ___init.$type$Connection);
            case 1:
                // When the test fails, nil is returned before any field is written.
                if (!TYPE_TEST$) {
                    // No connection to detach from
                    result = null;
                    return result;
                }
                __value$_self$ = this;
                close$field1$$ = "connection";
                // The connection is read a second time and kept in a local, since the field is
                // about to be overwritten and the detach call needs the old value.
                close_wrappedvar$ = __value$_self$.get(close$field1$$);
                detachFromNatsConnection_arg1 = close_wrappedvar$;
                nilValue$$ = null;
                nilValue$ = nilValue$$;
                __value$_self$$ = this;
                close$field2$$ = "connection";
                // The field is set to nil before detaching, so a later __attach, __start or close
                // reads nil instead of the connection being detached here.
                __value$_self$$.set(close$field2$$, nilValue$);
                __value$_self$$$ = this;
                detachFromNatsConnection_arg0 = detachFromNatsConnection_arg1;
            case 2:
            case 3:
                // State 3 is stored before the call, so a yield resumes at the detach step without
                // repeating the type test or the field write.
                state = 3;
                // Passes the listener and the old connection, each marked as supplied, and returns
                // the result of detachFromNatsConnection as the result of close.
                retvar$ = producer.detachFromNatsConnection(strand,
                        __value$_self$$$, true, detachFromNatsConnection_arg0, true);
                if (strand.isYielded()) {
                    break;
                }
                result = retvar$;
                return result;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return result;
            default:
                break;
        }
        // All sixteen locals and the state are saved in slots _2 to _17, matching the restore
        // block at the start of the method.
        StreamingListener_closeFrame frame = new StreamingListener_closeFrame();
        frame._2 = TYPE_TEST$;
        frame._3 = TYPE_TEST_wrappedvar$;
        frame._4 = __value$_self;
        frame._5 = close$field0$$;
        frame._6 = detachFromNatsConnection_arg1;
        frame._7 = close_wrappedvar$;
        frame._8 = __value$_self$;
        frame._9 = close$field1$$;
        frame._10 = nilValue$;
        frame._11 = nilValue$$;
        frame._12 = __value$_self$$;
        frame._13 = close$field2$$;
        frame._14 = __value$_self$$$;
        frame._15 = detachFromNatsConnection_arg0;
        frame._16 = retvar$;
        frame._17 = retvar$$;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Initialiser. Each value*Provided flag is false when its argument was left out, and after
     * inversion it selects the default. clientId and streamingConfig then become nil and clusterId
     * gets the fixed name below. connection has no default.
     */
    public void __init(Strand strand, ObjectValue value$connection, boolean value$connectionProvided, Object value$clientId,
            boolean value$clientIdProvided, String value$clusterId, boolean value$clusterIdProvided, Object value$streamingConfig, boolean value$streamingConfigProvided){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object value$clientId$ = null;
        Object value$clientId$$ = null;
        String clusterId$ = null;
        Object value$streamingConfig$ = null;
        Object streamingConfig$ = null;
        Object connection$ = null;
        ObjectValue $wrappedvar$ = null;
        ObjectValue $field0$ = null;
        String $field0$$ = null;
        String clusterId$$ = null;
        ObjectValue $field1$ = null;
        String $field1$$ = null;
        Object clientId$ = null;
        ObjectValue $field2$ = null;
        String $field2$$ = null;
        Object streamingConfig$$ = null;
        ObjectValue $field3$ = null;
        String $field3$$ = null;
        ObjectValue __value$_self = null;
        Object retvar$ = null;
        Object retvar$$ = null;
        int state = 0;
        // The argument slots are not in declaration order (_2, _3, _6, _8 for the arguments and
        // _4, _5, _7, _9 onward for locals); the save block uses the same mapping.
        if (strand.resumeIndex > 0) {
            StreamingListener___initFrame frame = (StreamingListener___initFrame) strand.frames[--strand.resumeIndex];
            value$connection = frame._2;
            value$connectionProvided = frame._syn0;
            value$clientId = frame._3;
            value$clientIdProvided = frame._syn1;
            value$clusterId = frame._6;
            value$clusterIdProvided = frame._syn2;
            value$streamingConfig = frame._8;
            value$streamingConfigProvided = frame._syn3;
            value$clientId$ = frame._4;
            value$clientId$$ = frame._5;
            clusterId$ = frame._7;
            value$streamingConfig$ = frame._9;
            streamingConfig$ = frame._10;
            connection$ = frame._11;
            $wrappedvar$ = frame._12;
            $field0$ = frame._13;
            $field0$$ = frame._14;
            clusterId$$ = frame._15;
            $field1$ = frame._16;
            $field1$$ = frame._17;
            clientId$ = frame._18;
            $field2$ = frame._19;
            $field2$$ = frame._20;
            streamingConfig$$ = frame._21;
            $field3$ = frame._22;
            $field3$$ = frame._23;
            __value$_self = frame._24;
            retvar$ = frame._25;
            retvar$$ = frame._26;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // After the inversion true means clientId was omitted, and it is replaced with
                // nil; for example, passing "c1" with its flag true leaves the flag false and
                // keeps "c1".
                value$clientIdProvided = !value$clientIdProvided;
                if (value$clientIdProvided) {
                    value$clientId$$ = null;
                    value$clientId$ = value$clientId$$;
                    value$clientId = value$clientId$;
                }
            case 1:
            case 2:
                // The inversion sits in cases 1 and 2 and the test in case 3, so the flip and its
                // use are separate steps.
                value$clusterIdProvided = !value$clusterIdProvided;
            case 3:
                // For example, if clusterId is left out its flag turns from false to true, and the
                // field is later set to the fixed default; if it is given, its flag turns false
                // and the given string is kept.
                if (value$clusterIdProvided) {
                    // Default cluster id
                    clusterId$ = "test-cluster";
                    value$clusterId = clusterId$;
                }
            case 4:
            case 5:
                // The same inversion as above; an omitted streamingConfig becomes nil.
                value$streamingConfigProvided = !value$streamingConfigProvided;
            case 6:
                if (value$streamingConfigProvided) {
                    streamingConfig$ = null;
                    value$streamingConfig$ = streamingConfig$;
                    value$streamingConfig = value$streamingConfig$;
                }
            case 7:
            case 8:
            case 9:
                // The connection has no default, so whatever object was passed in, null included,
                // is stored as is.
                $wrappedvar$ = value$connection;
                connection$ = $wrappedvar$;
                $field0$ = this;
                $field0$$ = "connection";
                // Each field is written through set, so checkFieldUpdate runs for all four values
                // before they are stored, in the order connection, clusterId, clientId,
                // streamingConfig.
                $field0$.set($field0$$, connection$);
                clusterId$$ = value$clusterId;
                $field1$ = this;
                $field1$$ = "clusterId";
                $field1$.set($field1$$, clusterId$$);
                clientId$ = value$clientId;
                $field2$ = this;
                $field2$$ = "clientId";
                $field2$.set($field2$$, clientId$);
                streamingConfig$$ = value$streamingConfig;
                $field3$ = this;
                $field3$$ = "streamingConfig";
                $field3$.set($field3$$, streamingConfig$$);
                __value$_self = this;
                retvar$ = null;
            case 10:
            case 11:
                // State 11 is stored before init is called, so a yield inside init resumes here
                // without redoing the defaults or the field writes.
                state = 11;
                // Calls init by name through dispatch, and init then hands the object to
                // Init.init; this happens after the fields are set.
                __value$_self.call(strand, "init", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                return;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return;
            default:
                break;
        }
        // Saves the arguments, their inverted flags and every local, so a resumed call continues
        // from case 11 with the same values.
        StreamingListener___initFrame frame = new StreamingListener___initFrame();
        frame._2 = value$connection;
        frame._syn0 = value$connectionProvided;
        frame._3 = value$clientId;
        frame._syn1 = value$clientIdProvided;
        frame._6 = value$clusterId;
        frame._syn2 = value$clusterIdProvided;
        frame._8 = value$streamingConfig;
        frame._syn3 = value$streamingConfigProvided;
        frame._4 = value$clientId$;
        frame._5 = value$clientId$$;
        frame._7 = clusterId$;
        frame._9 = value$streamingConfig$;
        frame._10 = streamingConfig$;
        frame._11 = connection$;
        frame._12 = $wrappedvar$;
        frame._13 = $field0$;
        frame._14 = $field0$$;
        frame._15 = clusterId$$;
        frame._16 = $field1$;
        frame._17 = $field1$$;
        frame._18 = clientId$;
        frame._19 = $field2$;
        frame._20 = $field2$$;
        frame._21 = streamingConfig$$;
        frame._22 = $field3$;
        frame._23 = $field3$$;
        frame._24 = __value$_self;
        frame._25 = retvar$;
        frame._26 = retvar$$;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The fields stay null until __init stores them; the type is handed to AbstractObjectValue.
     */
    public $value$StreamingListener(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches a method by name, casting each argument by its position; each method that takes
     * arguments gets them in value-then-flag pairs. Void methods yield null here, and an unknown
     * name throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // __init takes eight arguments, four values each followed by its provided flag;
                // clusterId at position 4 is cast to String.
                this.__init(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3],
                               (String) args[4], (boolean) args[5], args[6], (boolean) args[7]);
                return null;

            case "attach":
                this.attach(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
                return null;

            case "__attach":
                return this.__attach(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);

            case "__detach":
                return this.__detach(strand, (ObjectValue) args[0], (boolean) args[1]);

            case "init":
                this.init(strand);
                return null;

            case "close":
                return this.close(strand);

            case "subscribe":
                this.subscribe(strand);
                return null;

            case "__start":
                return this.__start(strand);

            case "__immediateStop":
                return this.__immediateStop(strand);

            case "__gracefulStop":
                return this.__gracefulStop(strand);

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Only the four fields can be read by name; any other name, including a method name, throws
     * BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "streamingConfig":
                return this.streamingConfig;

            case "connection":
                return this.connection;

            case "clusterId":
                return this.clusterId;

            case "clientId":
                return this.clientId;

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it sees every write, including one
        // to a name the switch then rejects.
        checkFieldUpdate(name, value);
        switch (name) {
            case "streamingConfig":
                this.streamingConfig = value;
                return;

            case "connection":
                this.connection = (value);
                return;

            case "clusterId":
                // The String cast can throw even after checkFieldUpdate has accepted the value,
                // and in that case the field keeps its old value.
                this.clusterId = (String) (value);
                return;

            case "clientId":
                this.clientId = value;
                return;

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
