package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.float max: the largest float of xs, NaN if any is NaN; -Infinity for an empty array.
 */
public class Max {

    public static double max(Strand strand, ArrayValue xs) {
        double max = Double.NEGATIVE_INFINITY;
        for (Object x : xs.getValues()) {
            max = Math.max(max, ((Number) x).doubleValue());
        }
        return max;
    }
}
