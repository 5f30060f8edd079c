package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float atan: the arc tangent of x, in radians.
 */
public class Atan {

    public static double atan(Strand strand, double x) {
        return Math.atan(x);
    }
}
