package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float log: the natural logarithm of x.
 */
public class Log {

    public static double log(Strand strand, double x) {
        return Math.log(x);
    }
}
