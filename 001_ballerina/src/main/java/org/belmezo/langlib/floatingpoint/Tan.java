package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float tan: the tangent of x, an angle in radians.
 */
public class Tan {

    public static double tan(Strand strand, double x) {
        return Math.tan(x);
    }
}
