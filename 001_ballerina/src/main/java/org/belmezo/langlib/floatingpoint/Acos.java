package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float acos: the arc cosine of x, in radians.
 */
public class Acos {

    public static double acos(Strand strand, double x) {
        return Math.acos(x);
    }
}
