package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.float sum: the sum of the floats of xs; 0.0 for an empty array.
 */
public class Sum {

    public static double sum(Strand strand, ArrayValue xs) {
        double sum = 0.0;
        for (Object x : xs.getValues()) {
            sum += ((Number) x).doubleValue();
        }
        return sum;
    }
}
