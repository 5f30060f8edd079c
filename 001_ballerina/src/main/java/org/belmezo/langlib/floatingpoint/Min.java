package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.float min: the smallest float of xs, NaN if any is NaN; +Infinity for an empty array.
 */
public class Min {

    public static double min(Strand strand, ArrayValue xs) {
        double min = Double.POSITIVE_INFINITY;
        for (Object x : xs.getValues()) {
            min = Math.min(min, ((Number) x).doubleValue());
        }
        return min;
    }
}
