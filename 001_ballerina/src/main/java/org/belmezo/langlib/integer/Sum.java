package org.belmezo.langlib.integer;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.int sum: the sum of the ints of ns, 0 for an empty array; panics with an overflow error
 * when the sum is out of the int range.
 */
public class Sum {

    static final String OVERFLOW = "{ballerina}NumberOverflow";

    public static long sum(Strand strand, ArrayValue ns) {
        long sum = 0;
        for (Object n : ns.getValues()) {
            sum = checked(sum, ((Number) n).longValue(), false);
        }
        return sum;
    }

    /**
     * a + b, or a - b when subtract is set, panicking on overflow.
     */
    static long checked(long a, long b, boolean subtract) {
        try {
            return subtract ? Math.subtractExact(a, b) : Math.addExact(a, b);
        } catch (ArithmeticException e) {
            throw BallerinaErrors.createError(OVERFLOW, "int range overflow");
        }
    }
}
