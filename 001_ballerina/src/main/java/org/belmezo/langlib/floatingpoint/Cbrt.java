package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float cbrt: the cube root of x.
 */
public class Cbrt {

    public static double cbrt(Strand strand, double x) {
        return Math.cbrt(x);
    }
}
