package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float toHexString: x as a hexadecimal float, e.g. 3.0 gives "0x1.8p1" and -0.5 gives
 * "-0x1.0p-1"; "NaN", "Infinity" and "-Infinity" as such. fromHexString reads it back.
 */
public class ToHexString {

    public static String toHexString(Strand strand, double x) {
        return Double.toHexString(x);
    }
}
