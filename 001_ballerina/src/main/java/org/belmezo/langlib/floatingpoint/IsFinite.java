package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float isFinite: whether x is neither infinite nor NaN.
 */
public class IsFinite {

    public static boolean isFinite(Strand strand, double x) {
        return Double.isFinite(x);
    }
}
