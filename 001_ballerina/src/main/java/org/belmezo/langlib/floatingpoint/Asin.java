package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float asin: the arc sine of x, in radians.
 */
public class Asin {

    public static double asin(Strand strand, double x) {
        return Math.asin(x);
    }
}
