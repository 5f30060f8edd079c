package org.belmezo.langlib.integer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.int min: the smallest of n and the ints of ns.
 */
public class Min {

    public static long min(Strand strand, long n, ArrayValue ns) {
        long min = n;
        for (Object x : ns.getValues()) {
            min = Math.min(min, ((Number) x).longValue());
        }
        return min;
    }
}
