package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float abs: the absolute value of x.
 */
public class Abs {

    public static double abs(Strand strand, double x) {
        return Math.abs(x);
    }
}
