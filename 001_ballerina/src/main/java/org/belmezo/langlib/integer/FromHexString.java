package org.belmezo.langlib.integer;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.int fromHexString: hexadecimal digits with an optional sign and no "0x", e.g. "-ff"; other
 * text gives an error value.
 */
public class FromHexString {

    public static Object fromHexString(Strand strand, String s) {
        return FromString.parse(s, 16);
    }
}
