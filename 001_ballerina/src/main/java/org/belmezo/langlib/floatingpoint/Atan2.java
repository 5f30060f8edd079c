package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float atan2: the angle in radians of the point (x, y).
 */
public class Atan2 {

    public static double atan2(Strand strand, double y, double x) {
        return Math.atan2(y, x);
    }
}
