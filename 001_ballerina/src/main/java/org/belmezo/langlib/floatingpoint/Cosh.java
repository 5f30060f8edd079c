package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float cosh: the hyperbolic cosine of x.
 */
public class Cosh {

    public static double cosh(Strand strand, double x) {
        return Math.cosh(x);
    }
}
