package ballerina.lang_float;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.langlib.floatingpoint.Abs;
import org.belmezo.langlib.floatingpoint.Acos;
import org.belmezo.langlib.floatingpoint.Asin;
import org.belmezo.langlib.floatingpoint.Atan;
import org.belmezo.langlib.floatingpoint.Atan2;
import org.belmezo.langlib.floatingpoint.Cbrt;
import org.belmezo.langlib.floatingpoint.Ceiling;
import org.belmezo.langlib.floatingpoint.Cos;
import org.belmezo.langlib.floatingpoint.Cosh;
import org.belmezo.langlib.floatingpoint.Exp;
import org.belmezo.langlib.floatingpoint.Floor;
import org.belmezo.langlib.floatingpoint.FromBitsInt;
import org.belmezo.langlib.floatingpoint.FromHexString;
import org.belmezo.langlib.floatingpoint.FromString;
import org.belmezo.langlib.floatingpoint.IsFinite;
import org.belmezo.langlib.floatingpoint.IsInfinite;
import org.belmezo.langlib.floatingpoint.IsNaN;
import org.belmezo.langlib.floatingpoint.Log;
import org.belmezo.langlib.floatingpoint.Log10;
import org.belmezo.langlib.floatingpoint.Max;
import org.belmezo.langlib.floatingpoint.Min;
import org.belmezo.langlib.floatingpoint.Pow;
import org.belmezo.langlib.floatingpoint.Round;
import org.belmezo.langlib.floatingpoint.Sin;
import org.belmezo.langlib.floatingpoint.Sinh;
import org.belmezo.langlib.floatingpoint.Sqrt;
import org.belmezo.langlib.floatingpoint.Sum;
import org.belmezo.langlib.floatingpoint.Tan;
import org.belmezo.langlib.floatingpoint.Tanh;
import org.belmezo.langlib.floatingpoint.ToBitsInt;
import org.belmezo.langlib.floatingpoint.ToHexString;

/**
 * Utility functions for operating on float values.
 */
public class float_ {

    /**
     * Resumable wrapper around IsFinite.isFinite. A call either finishes and returns the result
     * directly, or, when the strand has yielded, pushes an isFiniteFrame so that a later call on
     * the same strand can carry on with the same arguments.
     */
    public static boolean isFinite(Strand strand, double x, boolean aBoolean0) {
        // This call waits on no channels, so the strand's channel details are set to an empty
        // array before any work is done.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any frame is popped. A cancelled strand therefore throws
        // here and leaves its saved frame on the stack untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // resumeIndex counts the saved frames. A positive value means this call is a resumption,
        // and the top frame must be an isFiniteFrame or the cast throws.
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            isFiniteFrame frame = (isFiniteFrame) strand.frames[--strand.resumeIndex];
            // The restored values replace whatever arguments were passed on this call, so on
            // resumption the passed x is ignored.
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        // This initial value is what the method returns whenever the external call is skipped.
        boolean b = false;
        //Resume at the yield point.
        switch (state) {
            case 0:
                // On resumption after an external call, the result is already in
                // strand.returnValue, so the call is not made a second time. The flag is cleared
                // first so that a later pass does not read a stale value.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The unboxing cast throws if returnValue is null or is not a Boolean.
                    b = (Boolean) strand.returnValue;
                } else {
                    b = IsFinite.isFinite(strand, x);
                }
                // Without a yield the result is final and no frame is pushed, so the frame stack
                // is left exactly as it was found.
                if (!strand.isYielded()) {
                    return b;
                }
                break;
            case 1:
                return b;
            default:
                break;
        }
        //Save new call frame.
        isFiniteFrame frame = new isFiniteFrame();
        //Save value on the current function call stack.
        frame._0 = b;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        // On the path out of case 0, the saved state is 0, so a resumption re-enters case 0 and
        // reads the pending result.
        frame.state = state;
        // The push writes at the current index and then increments, which mirrors the
        // pre-decrement pop above. For example, with resumeIndex 2 a pop reads frames[1] and
        // leaves 1, and this push writes frames[1] and restores 2.
        strand.frames[strand.resumeIndex++] = frame;
        return b;
    }

    /**
     * Resumable wrapper around IsInfinite.isInfinite that follows the same pop, call, and push
     * pattern as isFinite. A frame popped here must be an isInfiniteFrame.
     */
    public static boolean isInfinite(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            isInfiniteFrame frame = (isInfiniteFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        boolean b = false;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The unboxing cast throws on a null or non-Boolean returnValue.
                    b = (Boolean) strand.returnValue;
                } else {
                    b = IsInfinite.isInfinite(strand, x);
                }
                // Only a yielded strand reaches the frame save below.
                if (!strand.isYielded()) {
                    return b;
                }
                break;
            case 1:
                return b;
            default:
                break;
        }
        //Save new call frame.
        isInfiniteFrame frame = new isInfiniteFrame();
        //Save value on the current function call stack.
        frame._0 = b;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return b;
    }

    /**
     * Resumable wrapper around IsNaN.isNaN. The saved frame keeps x so that a resumption tests the
     * same value instead of the argument passed again.
     */
    public static boolean isNaN(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            isNaNFrame frame = (isNaNFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        boolean b = false;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // A pending external result is taken as a Boolean. It must be non-null for the
                    // unboxing to succeed.
                    b = (Boolean) strand.returnValue;
                } else {
                    b = IsNaN.isNaN(strand, x);
                }
                if (!strand.isYielded()) {
                    return b;
                }
                break;
            case 1:
                return b;
            default:
                break;
        }
        //Save new call frame.
        isNaNFrame frame = new isNaNFrame();
        //Save value on the current function call stack.
        frame._0 = b;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        // Pushing one frame per yield keeps resumeIndex equal to the number of frames that later
        // calls will pop.
        strand.frames[strand.resumeIndex++] = frame;
        return b;
    }

    /**
     * Resumable wrapper around Sum.sum over xs. The frame holds the same ArrayValue reference, not
     * a snapshot, so any change made to the array while the strand is suspended is seen on
     * resumption.
     */
    public static double sum(Strand strand, ArrayValue xs, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            sumFrame frame = (sumFrame) strand.frames[--strand.resumeIndex];
            xs = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // TypeChecker.anyToFloat turns the untyped external result into a double
                    // before it is returned.
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Sum.sum(strand, xs);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        sumFrame frame = new sumFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        // Only the array reference is stored here, so the frame is the same size however many
        // elements xs has.
        frame._1 = xs;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Max.max over xs. Like sum, it keeps the ArrayValue reference in
     * maxFrame._1 across a yield.
     */
    public static double max(Strand strand, ArrayValue xs, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            maxFrame frame = (maxFrame) strand.frames[--strand.resumeIndex];
            xs = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The pending result is converted with anyToFloat because returnValue is
                    // untyped.
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Max.max(strand, xs);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        maxFrame frame = new maxFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = xs;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Min.min over xs, using a minFrame as the saved state.
     */
    public static double min(Strand strand, ArrayValue xs, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            minFrame frame = (minFrame) strand.frames[--strand.resumeIndex];
            xs = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The untyped external result is converted to double here.
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Min.min(strand, xs);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        minFrame frame = new minFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = xs;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Abs.abs. The single float argument travels in absFrame._1.
     */
    public static double abs(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            absFrame frame = (absFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The external result reaches this method as an object and is converted to
                    // double.
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Abs.abs(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        absFrame frame = new absFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Round.round. The argument is saved unchanged, so a resumption
     * rounds the original x.
     */
    public static double round(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            roundFrame frame = (roundFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The untyped external result is converted to double.
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Round.round(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        roundFrame frame = new roundFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Floor.floor, saved and restored through a floorFrame.
     */
    public static double floor(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            floorFrame frame = (floorFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Floor.floor(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        floorFrame frame = new floorFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Ceiling.ceiling, saved and restored through a ceilingFrame.
     */
    public static double ceiling(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            ceilingFrame frame = (ceilingFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Ceiling.ceiling(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        ceilingFrame frame = new ceilingFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Sqrt.sqrt. x is kept in sqrtFrame._1 across a yield.
     */
    public static double sqrt(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            sqrtFrame frame = (sqrtFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Sqrt.sqrt(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        sqrtFrame frame = new sqrtFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Cbrt.cbrt. x is kept in cbrtFrame._1 across a yield.
     */
    public static double cbrt(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            cbrtFrame frame = (cbrtFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Cbrt.cbrt(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        cbrtFrame frame = new cbrtFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Pow.pow with two float arguments. x is stored in _1 and y in _2,
     * each with its own boolean companion in _syn0 and _syn1.
     */
    public static double pow(Strand strand, double x, boolean aBoolean0, double y, boolean aBoolean1) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            powFrame frame = (powFrame) strand.frames[--strand.resumeIndex];
            // The restore order mirrors the save below: x from _1, y from _2. Swapping either side
            // would exchange base and exponent on resumption.
            x = frame._1;
            aBoolean0 = frame._syn0;
            y = frame._2;
            aBoolean1 = frame._syn1;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    // The arguments are passed as (x, y), which matches the parameter order.
                    d = Pow.pow(strand, x, y);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        powFrame frame = new powFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        // y must go to _2 because the restore above reads it from there.
        frame._2 = y;
        frame._syn1 = aBoolean1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Log.log, saved and restored through a logFrame.
     */
    public static double log(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            logFrame frame = (logFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Log.log(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        logFrame frame = new logFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Log10.log10, saved and restored through a log10Frame.
     */
    public static double log10(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            log10Frame frame = (log10Frame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Log10.log10(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        log10Frame frame = new log10Frame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Exp.exp, saved and restored through an expFrame.
     */
    public static double exp(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            expFrame frame = (expFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Exp.exp(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        expFrame frame = new expFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Sin.sin. Each of the trigonometric wrappers below uses its own
     * frame class, and the pop must match that class.
     */
    public static double sin(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            sinFrame frame = (sinFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Sin.sin(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        sinFrame frame = new sinFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Cos.cos, saved and restored through a cosFrame.
     */
    public static double cos(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            cosFrame frame = (cosFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Cos.cos(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        cosFrame frame = new cosFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Tan.tan, saved and restored through a tanFrame.
     */
    public static double tan(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            tanFrame frame = (tanFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Tan.tan(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        tanFrame frame = new tanFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Acos.acos, saved and restored through an acosFrame.
     */
    public static double acos(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            acosFrame frame = (acosFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Acos.acos(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        acosFrame frame = new acosFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Atan.atan, saved and restored through an atanFrame.
     */
    public static double atan(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            atanFrame frame = (atanFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Atan.atan(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        atanFrame frame = new atanFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Asin.asin, saved and restored through an asinFrame.
     */
    public static double asin(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            asinFrame frame = (asinFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Asin.asin(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        asinFrame frame = new asinFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Atan2.atan2. The first parameter is y and the second is x, and the
     * frame keeps that order: y in _1 and x in _2.
     */
    public static double atan2(Strand strand, double y, boolean aBoolean0, double x, boolean aBoolean1) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            atan2Frame frame = (atan2Frame) strand.frames[--strand.resumeIndex];
            // y is read from _1 and x from _2, matching the save below. Reading them the other way
            // would swap the arguments of atan2 on resumption.
            y = frame._1;
            aBoolean0 = frame._syn0;
            x = frame._2;
            aBoolean1 = frame._syn1;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    // The argument order (y, x) is passed through unchanged from the parameters.
                    d = Atan2.atan2(strand, y, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        atan2Frame frame = new atan2Frame();
        //Save value on the current function call stack.
        frame._0 = d;
        // y goes to _1 and x to _2, so that the restore above reads them back in the same
        // positions.
        frame._1 = y;
        frame._syn0 = aBoolean0;
        frame._2 = x;
        frame._syn1 = aBoolean1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Sinh.sinh, saved and restored through a sinhFrame.
     */
    public static double sinh(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            sinhFrame frame = (sinhFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Sinh.sinh(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        sinhFrame frame = new sinhFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Cosh.cosh, saved and restored through a coshFrame.
     */
    public static double cosh(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            coshFrame frame = (coshFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Cosh.cosh(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        coshFrame frame = new coshFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around Tanh.tanh, saved and restored through a tanhFrame.
     */
    public static double tanh(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            tanhFrame frame = (tanhFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = Tanh.tanh(strand, x);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        tanhFrame frame = new tanhFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }

    /**
     * Resumable wrapper around FromString.fromString. The result type is Object, so it is passed
     * through without any numeric conversion.
     */
    public static java.lang.Object fromString(Strand strand, String s, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            fromStringFrame frame = (fromStringFrame) strand.frames[--strand.resumeIndex];
            // The string argument is restored from the frame, so on resumption the passed s is
            // ignored.
            s = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        // null is the initial value and is returned whenever the external call is skipped.
        java.lang.Object o0 = null;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // Unlike the float wrappers, the pending result is returned as-is, with no
                    // cast or conversion, so any value the external call produced passes through.
                    o0 = strand.returnValue;
                } else {
                    o0 = FromString.fromString(strand, s);
                }
                if (!strand.isYielded()) {
                    return o0;
                }
                break;
            case 1:
                return o0;
            default:
                break;
        }
        //Save new call frame.
        fromStringFrame frame = new fromStringFrame();
        //Save value on the current function call stack.
        frame._0 = o0;
        // Only the reference to s is stored, and Java strings are immutable, so the text seen on
        // resumption is the same.
        frame._1 = s;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return o0;
    }

    /**
     * Resumable wrapper around ToHexString.toHexString. It takes a float and returns a String.
     */
    public static String toHexString(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            toHexStringFrame frame = (toHexStringFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        // null is the initial value and is returned whenever the external call is skipped.
        String s0 = null;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The cast accepts null but throws if returnValue holds a non-String object.
                    s0 = (String) strand.returnValue;
                } else {
                    s0 = ToHexString.toHexString(strand, x);
                }
                if (!strand.isYielded()) {
                    return s0;
                }
                break;
            case 1:
                return s0;
            default:
                break;
        }
        //Save new call frame.
        toHexStringFrame frame = new toHexStringFrame();
        //Save value on the current function call stack.
        frame._0 = s0;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return s0;
    }

    /**
     * Resumable wrapper around FromHexString.fromHexString. As with fromString, it returns Object
     * and passes the result through unconverted.
     */
    public static java.lang.Object fromHexString(Strand strand, String s, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            fromHexStringFrame frame = (fromHexStringFrame) strand.frames[--strand.resumeIndex];
            s = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        java.lang.Object o0 = null;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The pending external result is returned without a cast.
                    o0 = strand.returnValue;
                } else {
                    o0 = FromHexString.fromHexString(strand, s);
                }
                if (!strand.isYielded()) {
                    return o0;
                }
                break;
            case 1:
                return o0;
            default:
                break;
        }
        //Save new call frame.
        fromHexStringFrame frame = new fromHexStringFrame();
        //Save value on the current function call stack.
        frame._0 = o0;
        // The string reference is saved so that a resumption parses the same text.
        frame._1 = s;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return o0;
    }

    /**
     * Resumable wrapper around ToBitsInt.toBitsInt. It takes a float and returns a long, so its
     * frame stores a long in _0.
     */
    public static long toBitsInt(Strand strand, double x, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            toBitsIntFrame frame = (toBitsIntFrame) strand.frames[--strand.resumeIndex];
            x = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        long l = 0L;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // TypeChecker.anyToInt turns the untyped external result into a long.
                    l = TypeChecker.anyToInt(strand.returnValue);
                } else {
                    l = ToBitsInt.toBitsInt(strand, x);
                }
                if (!strand.isYielded()) {
                    return l;
                }
                break;
            case 1:
                return l;
            default:
                break;
        }
        //Save new call frame.
        toBitsIntFrame frame = new toBitsIntFrame();
        //Save value on the current function call stack.
        frame._0 = l;
        frame._1 = x;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return l;
    }

    /**
     * Resumable wrapper around FromBitsInt.fromBitsInt. It takes a long in i and returns a double.
     */
    public static double fromBitsInt(Strand strand, long i, boolean aBoolean0) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            //Function arguments and the state are loaded from the call frame.
            fromBitsIntFrame frame = (fromBitsIntFrame) strand.frames[--strand.resumeIndex];
            // i is restored from _1, which holds a long in this frame type.
            i = frame._1;
            aBoolean0 = frame._syn0;
            state = frame.state;
        }
        double d = 0.0;
        //Resume at the yield point.
        switch (state) {
            case 0:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    // The pending external result is converted to double with anyToFloat, as in
                    // the other float-returning wrappers.
                    d = TypeChecker.anyToFloat(strand.returnValue);
                } else {
                    d = FromBitsInt.fromBitsInt(strand, i);
                }
                if (!strand.isYielded()) {
                    return d;
                }
                break;
            case 1:
                return d;
            default:
                break;
        }
        //Save new call frame.
        fromBitsIntFrame frame = new fromBitsIntFrame();
        //Save value on the current function call stack.
        frame._0 = d;
        // Saving i here pairs with the restore above, so the same bits are used on resumption.
        frame._1 = i;
        frame._syn0 = aBoolean0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return d;
    }
}
