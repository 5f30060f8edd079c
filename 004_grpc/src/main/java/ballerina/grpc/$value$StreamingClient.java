/*
 * Backs an object whose send, complete and sendError methods each hand their work to a native
 * streaming-client call inside an observation span that stays open across suspension. Each method
 * checks cancellation, restores its arguments and state from a popped frame when
 * strand.resumeIndex is positive, then runs a small state machine: 0 starts observation, 2 makes
 * or resumes the native call, and 1 finishes. If the strand yields, the frame is pushed and the
 * method returns early. On resume with blockedOnExtern set, it takes strand.returnValue instead of
 * calling again. call dispatches by method name; get and set match no names.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.observability.ObserveUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.streamingclient.Complete;
import org.belmezo.net.grpc.nativeimpl.streamingclient.Send;
import org.belmezo.net.grpc.nativeimpl.streamingclient.SendError;

public class $value$StreamingClient extends AbstractObjectValue implements ObjectValue {

    /**
     * Returns the native call's result once the strand has not yielded; contentFlag is carried
     * through the frame but is not passed to Send.send.
     */
    public Object send(Strand strand, Object content, boolean contentFlag) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[]{});
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                int state = 0;
                if (strand.resumeIndex > 0) {
                    StreamingClient_sendFrame frame =
                            ((StreamingClient_sendFrame)
                                    ((strand.frames)[--(strand.resumeIndex)]));

                    // Values from the frame replace the passed arguments, so a resumed call keeps
                    // working with what it had before it yielded.
                    content = frame._2;
                    contentFlag = frame._syn0;
                    state = frame.state;
                }
                Object currentResult = null;
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand,
                                "ballerina/grpc/",
                                "send");
                        // State 2 is saved while the call is in progress, so a saved frame resumes
                        // below the observation start.
                    case 2:
                        // Setting state 2 before the call means a frame saved after a yield
                        // resumes here, collecting the result rather than starting observation
                        // again.
                        state = 2;
                        // blockedOnExtern marks a resumed call whose native result already sits in
                        // strand.returnValue; clearing the flag first keeps a later check on this
                        // strand from taking that value again.
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            currentResult = strand.returnValue;
                        } else {
                            currentResult = Send.send(strand, this, content);
                        }
                        // Example: Send.send returns without yielding, so state becomes 1, the
                        // span is stopped once and the result is returned; if it yields, the break
                        // leads to the frame save with state still 2.
                        if (!strand.isYielded()) {
                            state = 1;
                            ObserveUtils.stopObservation(strand);
                            return currentResult;
                        }
                        break;
                    case 1:
                        ObserveUtils.stopObservation(strand);
                        return currentResult;
                }
                // The call yielded: save the frame so the strand can resume later.
                StreamingClient_sendFrame frame =
                        new StreamingClient_sendFrame();

                // content and contentFlag go into the frame so the resume block above can put them
                // back.
                frame._2 = content;
                frame._syn0 = contentFlag;
                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] =
                        frame;
                // The span is not stopped on this path, so it stays open until the resumed call
                // finishes.
                return currentResult;
            } catch (ErrorValue exception) {
                // An ErrorValue is reported to observation and rethrown below after the span is
                // stopped; other throwables skip reporting and only stop the span in the outer
                // catch.
                error = exception;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable throwable) {
            ObserveUtils.stopObservation(strand);
            throw throwable;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Same state machine as send, but with no arguments to save, so its frame holds only the
     * state.
     */
    public Object complete(Strand strand) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[]{});
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                int state = 0;
                if (strand.resumeIndex > 0) {
                    StreamingClient_completeFrame frame =
                            ((StreamingClient_completeFrame)
                                    ((strand.frames)[--(strand.resumeIndex)]));

                    state = frame.state;
                }
                Object currentResult = null;
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand,
                                "ballerina/grpc/",
                                "complete");
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            currentResult = strand.returnValue;
                        } else {
                            currentResult = Complete.complete(strand, this);
                        }
                        if (!strand.isYielded()) {
                            state = 1;
                            ObserveUtils.stopObservation(strand);
                            return currentResult;
                        }
                        break;
                    case 1:
                        ObserveUtils.stopObservation(strand);
                        return currentResult;
                }
                // The call yielded: save the frame so the strand can resume later.
                StreamingClient_completeFrame frame =
                        new StreamingClient_completeFrame();

                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] =
                        frame;
                return currentResult;
            } catch (ErrorValue exception) {
                error = exception;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable throwable) {
            ObserveUtils.stopObservation(strand);
            throw throwable;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * statusCode and message are passed to SendError.sendError; both boolean flags only travel
     * through the frame.
     */
    public Object sendError(Strand strand, long statusCode, boolean statusCodeFlag, String message, boolean messageFlag) {
        ErrorValue error;
        try {
            try {
                strand.updateChannelDetails(new ChannelDetails[]{});
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                int state = 0;
                if (strand.resumeIndex > 0) {
                    StreamingClient_sendErrorFrame frame =
                            ((StreamingClient_sendErrorFrame)
                                    ((strand.frames)[--(strand.resumeIndex)]));

                    // Fields come back from the same slots the save branch below writes: _2 and _3
                    // for the values, _syn0 and _syn1 for their flags.
                    statusCode = frame._2;
                    statusCodeFlag = frame._syn0;
                    message = frame._3;
                    messageFlag = frame._syn1;
                    state = frame.state;
                }
                Object currentResult = null;
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand,
                                "ballerina/grpc/",
                                "sendError");
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            currentResult = strand.returnValue;
                        } else {
                            currentResult = SendError.sendError(strand,
                                    this,
                                    statusCode,
                                    message);
                        }
                        if (!strand.isYielded()) {
                            state = 1;
                            ObserveUtils.stopObservation(strand);
                            return currentResult;
                        }
                        break;
                    case 1:
                        ObserveUtils.stopObservation(strand);
                        return currentResult;
                }
                // The call yielded: save the frame so the strand can resume later.
                StreamingClient_sendErrorFrame frame =
                        new StreamingClient_sendErrorFrame();

                frame._2 = statusCode;
                frame._syn0 = statusCodeFlag;
                frame._3 = message;
                frame._syn1 = messageFlag;
                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] =
                        frame;
                return currentResult;
            } catch (ErrorValue exception) {
                error = exception;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable throwable) {
            ObserveUtils.stopObservation(strand);
            throw throwable;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Does nothing beyond the cancellation check and frame handling: state 0 falls through to the
     * shared return.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object object1 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingClient___initFrame frame =
                    ((StreamingClient___initFrame)
                            ((strand.frames)[--(strand.resumeIndex)]));

            object1 = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                Object object2 = null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                StreamingClient___initFrame frame = new StreamingClient___initFrame();

                frame._2 = object1;
                frame.state = state;

                (strand.frames)[(strand.resumeIndex)++] = frame;
        }
    }

    public $value$StreamingClient(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name and unpacks args by position; an unmatched name throws
     * BLangRuntimeException.
     */
    public Object call(Strand strand, String name, Object[] args) {

        switch (name) {
            case "__init":
                __init(strand);
                // __init has no result, so the dispatcher returns null for it.
                return null;
            case "complete":
                return complete(strand);
            case "sendError":
                // args[0] is converted with TypeChecker.anyToInt to fill the long statusCode; the
                // other three are plain casts, so a value of the wrong type throws
                // ClassCastException.
                return sendError(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1], (java.lang.String) args[2], (boolean) args[3]);
            case "send":
                return send(strand, args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * The switch has no cases, so every name reaches the exception and no field is readable
     * through get.
     */
    public Object get(String var) {
        switch (var.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + var);
    }

    public void set(String var, Object value) {
        // checkFieldUpdate runs before the lookup, so its checks apply first; after it, every name
        // throws because no case matches.
        checkFieldUpdate(var, value);

        switch (var.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + var);
    }
}
