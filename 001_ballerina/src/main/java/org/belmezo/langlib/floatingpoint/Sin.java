package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float sin: the sine of x, an angle in radians.
 */
public class Sin {

    public static double sin(Strand strand, double x) {
        return Math.sin(x);
    }
}
