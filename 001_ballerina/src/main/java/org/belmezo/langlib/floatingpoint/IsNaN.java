package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float isNaN: whether x is NaN.
 */
public class IsNaN {

    public static boolean isNaN(Strand strand, double x) {
        return Double.isNaN(x);
    }
}
