/*
 * Wraps the langlib integer operations as calls that can be suspended on a strand. Every method
 * follows the same steps: update the strand's channel details, throw on a cancelled strand, and
 * restore the arguments and state from a popped frame when resuming. In state 0 it then either
 * takes a value already delivered in strand.returnValue or calls the library method. If the strand
 * has yielded after that step, a frame holding the arguments, their Set flags and state 0 is
 * pushed so that a later call can resume.
 */
package ballerina.lang_int;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;

public class int_ {

    /**
     * Returns the long that Abs.abs gives for number. numberSet is never passed to the library; it
     * is only saved into and restored from absFrame along with number.
     */
    public static long abs(Strand strand, long number, boolean numberSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked on every entry, resumes included, before any frame is popped, so
        // a cancelled strand throws with its saved frames still in strand.frames.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Example: a first call sees resumeIndex 0 and starts fresh. After a yield the frame is at
        // frames[0] and resumeIndex is 1, so the next entry pops frames[0], sets resumeIndex back
        // to 0 and resumes at the saved state.
        if (strand.resumeIndex > 0) {
            absFrame currentFrame =
                 ((absFrame) strand.frames[--strand.resumeIndex]);
            // Only the arguments, numberSet and state carry over from the frame. The result
            // local is reset below and recomputed.
            long _ret = currentFrame._0;
            number = currentFrame._1;
            numberSet = currentFrame._syn0;
            state = currentFrame.state;
        }
        // Starts at 0, so a resumed call whose saved state is 1 returns 0 rather than the value
        // saved in _0.
        long _ret = 0;
        switch (state) {
        case 0:
            state = 0;
            // When the strand is marked as blocked on an extern call, this step's value is already
            // in strand.returnValue. The flag is cleared so that the next call invokes Abs.abs
            // again, and the value is converted to long with TypeChecker.anyToInt instead of
            // calling the library.
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                _ret = TypeChecker.anyToInt(strand.returnValue);
            } else {
            _ret = org.belmezo.langlib.integer.Abs.abs(strand, number);
            }

            // If Abs.abs yielded, number and numberSet are kept in an absFrame so the resumed
            // call sees the same arguments. The state saved is 0, so the library call repeats on
            // resume.
            if (strand.isYielded()) {
                absFrame currentFrame = new absFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = number;
                currentFrame._syn0 = numberSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        // Both state 1 and a state 0 that did not yield end at the final return, and no frame is
        // stored on that path.
        case 1:
            break;
        // Any state other than 0 or 1 is pushed back with the current arguments, and the
        // zero-initialised _ret is returned.
        default: {
            absFrame currentFrame = new absFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = number;
            currentFrame._syn0 = numberSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Returns the long that Sum.sum gives for the numbers array. numbersSet is only carried
     * through frames, and sumFrame keeps the ArrayValue reference itself, so a resumed call passes
     * the same array object to Sum.sum.
     */
    public static long sum(Strand strand, ArrayValue numbers, boolean numbersSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            sumFrame currentFrame =
                 ((sumFrame) strand.frames[--strand.resumeIndex]);
            long _ret = currentFrame._0;
            numbers = currentFrame._1;
            numbersSet = currentFrame._syn0;
            state = currentFrame.state;
        }
        long _ret = 0;
        switch (state) {
        case 0:
            state = 0;
            // As in abs, a value delivered while the strand was blocked on an extern call is
            // converted with anyToInt, and the flag is cleared first.
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                _ret = TypeChecker.anyToInt(strand.returnValue);
            } else {
            _ret = org.belmezo.langlib.integer.Sum.sum(strand, numbers);
            }

            if (strand.isYielded()) {
                sumFrame currentFrame = new sumFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = numbers;
                currentFrame._syn0 = numbersSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            break;
        default: {
            sumFrame currentFrame = new sumFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = numbers;
            currentFrame._syn0 = numbersSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Both the single number and the ints array go to Max.max. Each argument has its own
     * given flag, and all four are saved on yield.
     */
    public static long max(Strand strand, long number, boolean numberSet, ArrayValue ints,
                           boolean intsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // All four restored values come from separate frame fields: number from _1, numberSet from
        // _syn0, ints from _2 and intsSet from _syn1.
        if (strand.resumeIndex > 0) {
            maxFrame currentFrame =
                 ((maxFrame) strand.frames[--strand.resumeIndex]);
            long _ret = currentFrame._0;
            number = currentFrame._1;
            numberSet = currentFrame._syn0;
            ints = currentFrame._2;
            intsSet = currentFrame._syn1;
            state = currentFrame.state;
        }
        long _ret = 0;
        switch (state) {
        case 0:
            state = 0;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                _ret = TypeChecker.anyToInt(strand.returnValue);
            } else {
            // number and ints always go to Max.max together, and neither Set flag is consulted
            // before the call.
            _ret = org.belmezo.langlib.integer.Max.max(strand, number, ints);
            }

            if (strand.isYielded()) {
                maxFrame currentFrame = new maxFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = number;
                currentFrame._syn0 = numberSet;
                currentFrame._2 = ints;
                currentFrame._syn1 = intsSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            break;
        default: {
            maxFrame currentFrame = new maxFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = number;
            currentFrame._syn0 = numberSet;
            currentFrame._2 = ints;
            currentFrame._syn1 = intsSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Same shape as max, calling Min.min: number and the ints array go in together, the flags are
     * only carried through minFrame, and an extern-delivered value is converted with anyToInt.
     */
    public static long min(Strand strand, long number, boolean numberSet, ArrayValue ints,
                           boolean intsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            minFrame currentFrame =
                 ((minFrame) strand.frames[--strand.resumeIndex]);
            long _ret = currentFrame._0;
            number = currentFrame._1;
            numberSet = currentFrame._syn0;
            ints = currentFrame._2;
            intsSet = currentFrame._syn1;
            state = currentFrame.state;
        }
        long _ret = 0;
        switch (state) {
        case 0:
            state = 0;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                _ret = TypeChecker.anyToInt(strand.returnValue);
            } else {
            _ret = org.belmezo.langlib.integer.Min.min(strand, number, ints);
            }

            if (strand.isYielded()) {
                minFrame currentFrame = new minFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = number;
                currentFrame._syn0 = numberSet;
                currentFrame._2 = ints;
                currentFrame._syn1 = intsSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            break;
        default: {
            minFrame currentFrame = new minFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = number;
            currentFrame._syn0 = numberSet;
            currentFrame._2 = ints;
            currentFrame._syn1 = intsSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Returns whatever FromString.fromString gives for value, typed as Object. Unlike the methods
     * that return long, it does no anyToInt conversion.
     */
    public static Object fromString(Strand strand, String value, boolean valueSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            fromStringFrame currentFrame =
                 ((fromStringFrame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._0;
            value = currentFrame._1;
            valueSet = currentFrame._syn0;
            state = currentFrame.state;
        }
        Object _ret = null;
        switch (state) {
        case 0:
            state = 0;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                // The delivered value is passed back exactly as stored, with no conversion or type
                // check.
                _ret = strand.returnValue;
            } else {
            _ret = org.belmezo.langlib.integer.FromString.fromString(strand, value);
            }

            if (strand.isYielded()) {
                fromStringFrame currentFrame = new fromStringFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = value;
                currentFrame._syn0 = valueSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            break;
        default: {
            fromStringFrame currentFrame = new fromStringFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = value;
            currentFrame._syn0 = valueSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Returns the String that ToHexString.toHexString gives for value, which is passed as a long
     * with valueSet only carried through frames.
     */
    public static String toHexString(Strand strand, long value, boolean valueSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            toHexStringFrame currentFrame =
                 ((toHexStringFrame) strand.frames[--strand.resumeIndex]);
            String _ret = currentFrame._0;
            value = currentFrame._1;
            valueSet = currentFrame._syn0;
            state = currentFrame.state;
        }
        String _ret = null;
        switch (state) {
        case 0:
            state = 0;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                // The cast requires strand.returnValue to hold a String or null; any other type
                // throws a ClassCastException here.
                _ret = (String) strand.returnValue;
            } else {
            _ret = org.belmezo.langlib.integer.ToHexString.toHexString(strand, value);
            }

            if (strand.isYielded()) {
                toHexStringFrame currentFrame = new toHexStringFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = value;
                currentFrame._syn0 = valueSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            break;
        default: {
            toHexStringFrame currentFrame = new toHexStringFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = value;
            currentFrame._syn0 = valueSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }

    /**
     * Same shape as fromString, calling FromHexString.fromHexString. The Object result, whether
     * from the library or from strand.returnValue, is returned without conversion.
     */
    public static Object fromHexString(Strand strand, String value, boolean valueSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            fromHexStringFrame currentFrame =
                 ((fromHexStringFrame) strand.frames[--strand.resumeIndex]);
            Object _ret = currentFrame._0;
            value = currentFrame._1;
            valueSet = currentFrame._syn0;
            state = currentFrame.state;
        }
        Object _ret = null;
        switch (state) {
        case 0:
            state = 0;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                _ret = strand.returnValue;
            } else {
            _ret = org.belmezo.langlib.integer.FromHexString.fromHexString(strand, value);
            }

            // On a yield the String argument is saved in _1, so the resumed call passes the same
            // value to FromHexString.fromHexString.
            if (strand.isYielded()) {
                fromHexStringFrame currentFrame = new fromHexStringFrame();

                currentFrame._0 = _ret;
                currentFrame._1 = value;
                currentFrame._syn0 = valueSet;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return _ret;
            }
        case 1:
            break;
        // Any state other than 0 or 1 re-saves the frame with the current value and returns null.
        default: {
            fromHexStringFrame currentFrame = new fromHexStringFrame();

            currentFrame._0 = _ret;
            currentFrame._1 = value;
            currentFrame._syn0 = valueSet;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return _ret;
        }
        }

        return _ret;
    }
}
