package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float sqrt: the square root of x.
 */
public class Sqrt {

    public static double sqrt(Strand strand, double x) {
        return Math.sqrt(x);
    }
}
