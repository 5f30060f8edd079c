/*
 * Builds a gRPC error value from an error type name, a message and a cause, as a resumable step on
 * a Ballerina strand. prepareError puts the message and cause into a new detail record, passes it
 * through clone and then freeze, wraps the result in an ErrorValue named by errorType, and casts
 * that to a union of sixteen gRPC error types. Either built-in call can yield the strand. When
 * that happens the method packs its arguments, locals and state into a prepareErrorFrame, pushes
 * it on strand.frames and returns null, and the next call pops that frame and re-enters the switch
 * at the saved state.
 */
package ballerina.grpc;

import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.utils.built_in_methods;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class grpc_errors {
    public static Object prepareError(Strand strand, Object errorType, boolean errorTypeProvided, String message, boolean messageProvided, ErrorValue cause, boolean causeProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with an exception, before any frame is popped or any work
        // is done.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts as null so the frame-saving code after the switch can copy all of
        // them, even when the switch left early.
        ErrorValue blockedOnError = null;
        String errorName = null;
        String errorType2 = null;
        Object errorType3 = null;
        Object detailToFreeze = null;
        MapValue clonedDetail = null;
        Object detailToClone = null;
        MapValue mapValue = null;
        String key = null;
        Object value = null;
        String messageValue = null;
        String key2 = null;
        Object value2 = null;
        ErrorValue errorValue = null;
        Object returnVal = null;
        Object returnVal2 = null;
        ErrorValue errorResult = null;
        // State 0 means a fresh call. A restored state jumps straight into the matching case
        // below.
        int state = 0;
        // Resume from the frame saved when this strand last yielded
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame. For example, resumeIndex 1 reads frames[0] and
            // leaves the index at 0, which undoes the post-increment push at the end of the
            // method.
            prepareErrorFrame frame = (prepareErrorFrame) strand.frames[--strand.resumeIndex];
            errorType = frame._1;
            errorTypeProvided = frame._syn0;
            message = frame._2;
            messageProvided = frame._syn1;
            cause = frame._3;
            causeProvided = frame._syn2;
            blockedOnError = frame._4;
            errorName = frame._6;
            errorType2 = frame._7;
            errorType3 = frame._8;
            detailToFreeze = frame._9;
            clonedDetail = frame._10;
            detailToClone = frame._11;
            mapValue = frame._12;
            key = frame._13;
            value = frame._14;
            messageValue = frame._15;
            key2 = frame._16;
            value2 = frame._17;
            errorValue = frame._18;
            returnVal = frame._19;
            returnVal2 = frame._20;
            errorResult = frame._22;
            state = frame.state;
        }
        Object returnValue = null;

        // The cases have no breaks between steps, so a fresh call falls from 0 through 1 into 5. A
        // resumed call at state 1 repeats the clone call, and one at state 4 or 5 repeats the
        // freeze call.
        switch (state) {
            case 0:
                errorType3 = errorType;
                // errorType arrives as Object. The string produced by this cast becomes the
                // error's name when the ErrorValue is built.
                errorType2 = (String) TypeChecker.checkCast(errorType3, BTypes.typeString);
                errorName = errorType2;
                $value$_anonType_builtin_0 detailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                // The record is initialised on the strand before any field is stored in it.
                $value$_anonType_builtin_0.$init(strand, detailRecord);
                mapValue = detailRecord;
                key = "message";
                messageValue = message;
                value = messageValue;
                MapUtils.handleMapStore(mapValue, key, value);
                key2 = "cause";
                errorValue = cause;
                value2 = errorValue;
                MapUtils.handleMapStore(mapValue, key2, value2);
                detailToClone = mapValue;
            case 1:
                // State is set before the call, so if clone yields, the saved frame resumes here
                // and calls clone again.
                state = 1;
                returnVal = built_in_methods.clone(strand, detailToClone, true);
                // A yield leaves the switch with returnValue still null and falls through to
                // saving the frame.
                if (strand.isYielded()) {
                    break;
                }
                clonedDetail = (MapValue) returnVal;
                detailToFreeze = clonedDetail;
            case 4:
            case 5:
                // As with clone, state 5 is recorded first so that a yield inside freeze resumes
                // at this call.
                state = 5;
                returnVal2 = built_in_methods.freeze(strand, detailToFreeze, true);
                if (strand.isYielded()) {
                    break;
                }
                // The frozen detail becomes the error's detail, under the name taken from
                // errorType.
                ErrorValue error = new ErrorValue(BTypes.typeError, errorName, returnVal2);
                // Indices 0 to 15 hold the sixteen gRPC error types that make up the union the
                // result is cast to.
                BType[] errorTypeArray = new BType[16];
                errorTypeArray[0] = ___init.$type$CancelledError;
                errorTypeArray[1] = ___init.$type$UnKnownError;
                errorTypeArray[2] = ___init.$type$InvalidArgumentError;
                errorTypeArray[3] = ___init.$type$DeadlineExceededError;
                errorTypeArray[4] = ___init.$type$NotFoundError;
                errorTypeArray[5] = ___init.$type$AleadyExistsError;
                errorTypeArray[6] = ___init.$type$PermissionDeniedError;
                errorTypeArray[7] = ___init.$type$UnauthenticatedError;
                errorTypeArray[8] = ___init.$type$ResourceExhaustedError;
                errorTypeArray[9] = ___init.$type$FailedPreconditionError;
                errorTypeArray[10] = ___init.$type$AbortedError;
                errorTypeArray[11] = ___init.$type$OutOfRangeError;
                errorTypeArray[12] = ___init.$type$UnimplementedError;
                errorTypeArray[13] = ___init.$type$InternalError;
                errorTypeArray[14] = ___init.$type$UnavailableError;
                errorTypeArray[15] = ___init.$type$DataLossError;
                BUnionType bUnionType = new BUnionType(errorTypeArray, 4);
                // The cast result is the method's only non-null return value.
                returnValue = TypeChecker.checkCast(error, bUnionType);
                return returnValue;
            // None of these states is assigned anywhere in this method, and reaching them returns
            // the still-null returnValue.
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
                return returnValue;
            // Any other state leaves the switch and is saved back into a new frame unchanged.
            default:
                break;
        }
        // This point is reached only through a break, after a yield or an unknown state. The frame
        // captures the arguments, every local and the state for the next call.
        prepareErrorFrame frame = new prepareErrorFrame();
        frame._0 = returnValue;
        frame._1 = errorType;
        frame._syn0 = errorTypeProvided;
        frame._2 = message;
        frame._syn1 = messageProvided;
        frame._3 = cause;
        frame._syn2 = causeProvided;
        frame._4 = blockedOnError;
        frame._6 = errorName;
        frame._7 = errorType2;
        frame._8 = errorType3;
        frame._9 = detailToFreeze;
        frame._10 = clonedDetail;
        frame._11 = detailToClone;
        frame._12 = mapValue;
        frame._13 = key;
        frame._14 = value;
        frame._15 = messageValue;
        frame._16 = key2;
        frame._17 = value2;
        frame._18 = errorValue;
        frame._19 = returnVal;
        frame._20 = returnVal2;
        frame._22 = errorResult;
        frame.state = state;

        // Post-increment push: the frame is written at the current index, and the index then moves
        // one past it.
        strand.frames[strand.resumeIndex++] = frame;
        // returnValue is always null here, and the real result comes from the resumed call.
        return returnValue;
    }
}
