package org.belmezo.langlib.integer;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.int toHexString: n in lower-case hexadecimal with no "0x"; a negative n gives "-" and the
 * digits of its magnitude (-255 gives "-ff"), so fromHexString reads every result back.
 */
public class ToHexString {

    public static String toHexString(Strand strand, long n) {
        return n < 0 ? "-" + Long.toUnsignedString(-n, 16) : Long.toHexString(n);
    }
}
