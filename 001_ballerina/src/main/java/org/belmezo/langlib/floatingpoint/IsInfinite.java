package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float isInfinite: whether x is plus or minus infinity.
 */
public class IsInfinite {

    public static boolean isInfinite(Strand strand, double x) {
        return Double.isInfinite(x);
    }
}
