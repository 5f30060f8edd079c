package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float pow: x raised to the power y.
 */
public class Pow {

    public static double pow(Strand strand, double x, double y) {
        return Math.pow(x, y);
    }
}
