package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float sinh: the hyperbolic sine of x.
 */
public class Sinh {

    public static double sinh(Strand strand, double x) {
        return Math.sinh(x);
    }
}
