/*
 * Exposes runtime value operations (clone, stamp, convert, simple-value convert, freeze, frozen
 * check, iterate, length, next) as static entry points that run on a strand and can be suspended.
 * Every method follows one path: record empty channel details, throw if the strand is cancelled,
 * pop its own frame when resumeIndex is positive, then either take strand.returnValue from a
 * blocked external call or call the matching helper class. An unyielded strand gets the result
 * directly; a yielded one gets a frame pushed onto strand.frames. The strand's frames,
 * resumeIndex, blockedOnExtern and returnValue are the state all methods share.
 */
package ballerina.utils;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.TypedescValue;
import org.belmezo.utils.Clone;
import org.belmezo.utils.Convert;
import org.belmezo.utils.Freeze;
import org.belmezo.utils.IsFrozen;
import org.belmezo.utils.Iterate;
import org.belmezo.utils.Length;
import org.belmezo.utils.Next;
import org.belmezo.utils.SimpleValueConvert;
import org.belmezo.utils.Stamp;

// Each method restores its arguments and state from a saved frame when the strand resumes,
// and saves a new frame when the strand yields.
public class built_in_methods {
    /**
     * Delegates to Clone.clone. valueProvided is never read here; it is only restored from and saved
     * into the frame so it survives a yield.
     */
    public static Object clone(Strand strand, Object value, boolean valueProvided) {
        // An empty ChannelDetails array is recorded on the strand before any work, so this call
        // registers no channels.
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        // Cancellation is checked before the frame is popped, so a cancelled strand throws with
        // its saved frame still in strand.frames and resumeIndex unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Stays null unless the case 0 branch runs; any other state returns or saves this null.
        Object returnObj = null;
        int state = 0;
        // A positive resumeIndex means a frame is waiting; the pre-decrement reads the top slot,
        // e.g. resumeIndex 3 reads frames[2] and leaves 2.
        if (strand.resumeIndex > 0) {
            // The cast only succeeds if the top frame was pushed by this method; a frame of
            // another type throws ClassCastException.
            cloneFrame mySuspendedFrame = (cloneFrame) strand.frames[--strand.resumeIndex];
            value = mySuspendedFrame._1;
            valueProvided = mySuspendedFrame._syn0;
            state = mySuspendedFrame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // When the strand was blocked on an external call, its result already sits in
                // strand.returnValue, so Clone.clone is not run a second time; clearing the flag
                // makes the next call do real work again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    returnObj = ((Object) strand.returnValue);
                } else {
                    returnObj = Clone.clone(strand, value);
                }
                // The yield check comes after the work, so an unyielded strand returns at once and
                // pushes no frame.
                if (!strand.isYielded()) {
                    return returnObj;
                }
                break;
            case 1:
                return returnObj;
            default:
                break;
        }
        // Reached only when the strand yielded or the state matched no case; the frame keeps the
        // partial result and every argument for the resumed call.
        cloneFrame mySuspendedFrame = new cloneFrame();
        mySuspendedFrame._0 = returnObj;
        mySuspendedFrame._1 = value;
        mySuspendedFrame._syn0 = valueProvided;
        mySuspendedFrame.state = state;
        // Post-increment writes at the current index and then raises it, e.g. resumeIndex 2 stores
        // into frames[2] and leaves 3, which is the slot the next resume pops.
        strand.frames[strand.resumeIndex++] = mySuspendedFrame;
        return returnObj;
    }

    /**
     * Delegates to Stamp.stamp. isTypeUserProvided and valueProvided are only carried through the
     * saved frame.
     */
    public static Object stamp(Strand strand, TypedescValue stampType, boolean isTypeUserProvided, Object value, boolean valueProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Same restore step as clone, but for stampFrame; all four parameters are overwritten, so
        // the caller's fresh arguments are ignored on resume.
        if (strand.resumeIndex > 0) {
            stampFrame mySuspendedFrame = (stampFrame) strand.frames[--strand.resumeIndex];
            stampType = mySuspendedFrame.stampType;
            isTypeUserProvided = mySuspendedFrame.isTypeUserProvided;
            value = mySuspendedFrame.value;
            // valueProvided is kept in the field named isIsolated, both here and when the frame is
            // saved.
            valueProvided = mySuspendedFrame.isIsolated;
            state = mySuspendedFrame.state;
        }
        // The labelled loop never repeats: break label leaves it to return without a frame, and
        // every other route reaches the frame-saving code, which returns.
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = (Object)(Object) strand.returnValue;
                    } else {
                        result = Stamp.stamp(strand, stampType, value);
                    }
                    if (!strand.isYielded()) break label;
                    // A plain break only leaves the switch, falling through to push a frame
                    // because the strand yielded.
                    break;
                case 1: break label;
            }
            stampFrame mySuspendedFrame = new stampFrame();
            mySuspendedFrame.result = (Object)result;
            mySuspendedFrame.stampType = (TypedescValue) stampType;
            mySuspendedFrame.isTypeUserProvided = isTypeUserProvided;
            mySuspendedFrame.value = value;
            mySuspendedFrame.isIsolated = valueProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return result;
        }
        return result;
    }

    /**
     * Delegates to Convert.convert, with the same restore, external-result and yield handling as
     * stamp; isTypeUserProvided and valueProvided only travel through convertFrame.
     */
    public static Object convert(Strand strand, TypedescValue convertType, boolean isTypeUserProvided, Object value, boolean valueProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            convertFrame mySuspendedFrame = (convertFrame) strand.frames[--strand.resumeIndex];
            convertType = mySuspendedFrame.convertType;
            isTypeUserProvided = mySuspendedFrame.isTypeUserProvided;
            value = mySuspendedFrame.value;
            // As in stamp, valueProvided is restored from isIsolated.
            valueProvided = mySuspendedFrame.isIsolated;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = (Object)(Object) strand.returnValue;
                    } else {
                        result = Convert.convert(strand, convertType, value);
                    }
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            convertFrame mySuspendedFrame = new convertFrame();
            mySuspendedFrame.result = (Object)result;
            mySuspendedFrame.convertType = (TypedescValue) convertType;
            mySuspendedFrame.isTypeUserProvided = isTypeUserProvided;
            mySuspendedFrame.value = value;
            mySuspendedFrame.isIsolated = valueProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return result;
        }
        return result;
    }

    /**
     * Delegates to SimpleValueConvert.simpleValueConvert; typeProvided and valueProvided are never
     * read, only carried through the frame.
     */
    public static Object simpleValueConvert(Strand strand, TypedescValue convertType, boolean typeProvided, Object value, boolean valueProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            simpleValueConvertFrame mySuspendedFrame = (simpleValueConvertFrame) strand.frames[--strand.resumeIndex];
            // Fields map by position: _1 is the type, _syn0 typeProvided, _2 the value and _syn1
            // valueProvided; _0 holds only the saved result.
            convertType = mySuspendedFrame._1;
            typeProvided = mySuspendedFrame._syn0;
            value = mySuspendedFrame._2;
            valueProvided = mySuspendedFrame._syn1;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = (Object)(Object) strand.returnValue;
                    } else {
                        result = SimpleValueConvert.simpleValueConvert(strand, convertType, value);
                    }
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            simpleValueConvertFrame mySuspendedFrame = new simpleValueConvertFrame();
            mySuspendedFrame._0 = (Object)result;
            mySuspendedFrame._1 = (TypedescValue) convertType;
            mySuspendedFrame._syn0 = typeProvided;
            mySuspendedFrame._2 = value;
            mySuspendedFrame._syn1 = valueProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return result;
        }
        return result;
    }

    /**
     * Delegates to Freeze.freeze; valueProvided is only carried through freezeFrame.
     */
    public static Object freeze(Strand strand, Object value, boolean valueProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            freezeFrame mySuspendedFrame = (freezeFrame) strand.frames[--strand.resumeIndex];
            value = mySuspendedFrame._1;
            valueProvided = mySuspendedFrame._syn0;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = (Object)(Object) strand.returnValue;
                    } else {
                        result = Freeze.freeze(strand, value);
                    }
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            freezeFrame mySuspendedFrame = new freezeFrame();
            mySuspendedFrame._0 = (Object)result;
            mySuspendedFrame._1 = value;
            mySuspendedFrame._syn0 = valueProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return result;
        }
        return result;
    }

    /**
     * Delegates to IsFrozen.isFrozen and returns a primitive boolean, defaulting to false.
     */
    public static boolean isFrozen(Strand strand, Object value, boolean valueProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean returnObj = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            isFrozenFrame mySuspendedFrame = (isFrozenFrame) strand.frames[--strand.resumeIndex];
            value = mySuspendedFrame._1;
            valueProvided = mySuspendedFrame._syn0;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // returnValue is cast to Boolean and unboxed, so a null external result
                        // throws NullPointerException.
                        returnObj = (boolean)(Boolean) strand.returnValue;
                    } else {
                        returnObj = IsFrozen.isFrozen(strand, value);
                    }
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            isFrozenFrame mySuspendedFrame = new isFrozenFrame();
            mySuspendedFrame._0 = returnObj;
            mySuspendedFrame._1 = value;
            mySuspendedFrame._syn0 = valueProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return returnObj;
        }
        return returnObj;
    }

    /**
     * Delegates to Iterate.iterate; dataProvided is only carried through iterateFrame.
     */
    public static Object iterate(Strand strand, Object data, boolean dataProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            iterateFrame mySuspendedFrame = (iterateFrame) strand.frames[--strand.resumeIndex];
            data = mySuspendedFrame._1;
            dataProvided = mySuspendedFrame._syn0;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = (Object)(Object) strand.returnValue;
                    } else {
                        result = Iterate.iterate(strand, data);
                    }
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            iterateFrame mySuspendedFrame = new iterateFrame();
            mySuspendedFrame._0 = (Object)result;
            mySuspendedFrame._1 = data;
            mySuspendedFrame._syn0 = dataProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return result;
        }
        return result;
    }

    /**
     * Delegates to Length.length and returns a primitive long, starting at 0.
     */
    public static long length(Strand strand, Object value, boolean valueProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long len = 0;
        int state = 0;
        if (strand.resumeIndex > 0) {
            lengthFrame mySuspendedFrame = (lengthFrame) strand.frames[--strand.resumeIndex];
            value = mySuspendedFrame._1;
            valueProvided = mySuspendedFrame._syn0;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // returnValue is an Object, so TypeChecker.anyToInt turns the external
                        // result into the long this method returns instead of a plain cast.
                        len = TypeChecker.anyToInt(strand.returnValue);
                    } else {
                        len = Length.length(strand, value);
                    }
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            lengthFrame mySuspendedFrame = new lengthFrame();
            mySuspendedFrame._0 = len;
            mySuspendedFrame._1 = value;
            mySuspendedFrame._syn0 = valueProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return len;
        }
        return len;
    }

    /**
     * Delegates to Next.next; iteratorProvided is only carried through nextFrame.
     */
    public static Object next(Strand strand, Object iterator, boolean iteratorProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            nextFrame mySuspendedFrame = (nextFrame) strand.frames[--strand.resumeIndex];
            iterator = mySuspendedFrame._1;
            iteratorProvided = mySuspendedFrame._syn0;
            state = mySuspendedFrame.state;
        }
        label: while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        result = (Object)(Object) strand.returnValue;
                    } else {
                        result = Next.next(strand, iterator);
                    }
                    // Same yield rule as the others: only a yielded strand reaches the frame push
                    // below.
                    if (!strand.isYielded()) break label;
                    break;
                case 1: break label;
            }
            nextFrame mySuspendedFrame = new nextFrame();
            mySuspendedFrame._0 = (Object)result;
            mySuspendedFrame._1 = iterator;
            mySuspendedFrame._syn0 = iteratorProvided;
            mySuspendedFrame.state = state;
            strand.frames[strand.resumeIndex++] = mySuspendedFrame;
            return result;
        }
        return result;
    }
}
