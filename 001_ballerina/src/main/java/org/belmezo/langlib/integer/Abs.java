package org.belmezo.langlib.integer;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.int abs: the absolute value of n; the smallest int, whose absolute value is no int, panics
 * with an overflow error.
 */
public class Abs {

    public static long abs(Strand strand, long n) {
        return n < 0 ? Sum.checked(0, n, true) : n;
    }
}
