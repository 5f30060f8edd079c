package org.belmezo.langlib.integer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.int max: the largest of n and the ints of ns.
 */
public class Max {

    public static long max(Strand strand, long n, ArrayValue ns) {
        long max = n;
        for (Object x : ns.getValues()) {
            max = Math.max(max, ((Number) x).longValue());
        }
        return max;
    }
}
