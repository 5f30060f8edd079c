package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float round: the integral value closest to x; a tie goes to the even neighbour.
 */
public class Round {

    public static double round(Strand strand, double x) {
        return Math.rint(x);
    }
}
