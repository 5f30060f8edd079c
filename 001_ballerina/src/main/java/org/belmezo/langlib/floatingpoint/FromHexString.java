package org.belmezo.langlib.floatingpoint;

import java.util.regex.Pattern;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float fromHexString: a hexadecimal float such as "0x1.8p1" or "-0xA" (the binary exponent
 * is optional), or "NaN", "Infinity", "-Infinity"; other text gives an error value.
 */
public class FromHexString {

    private static final Pattern HEX =
            Pattern.compile("[+-]?(0[xX]([0-9a-fA-F]+(\\.[0-9a-fA-F]*)?|\\.[0-9a-fA-F]+)([pP][+-]?\\d+)?|Infinity)|NaN");

    public static Object fromHexString(Strand strand, String s) {
        if (!HEX.matcher(s).matches()) {
            return BallerinaErrors.createError(FromString.PARSING_ERROR,
                    "'string' value '" + s + "' cannot be converted to 'float'");
        }
        boolean hasExponent = s.indexOf('p') >= 0 || s.indexOf('P') >= 0 || !s.contains("0x") && !s.contains("0X");
        return Double.parseDouble(hasExponent ? s : s + "p0");
    }
}
