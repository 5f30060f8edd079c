package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float floor: the largest integral value not above x.
 */
public class Floor {

    public static double floor(Strand strand, double x) {
        return Math.floor(x);
    }
}
