package org.belmezo.langlib.integer;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.int fromString: decimal digits with an optional sign, e.g. "-42"; other text or a number
 * out of the int range gives an error value.
 */
public class FromString {

    static final String PARSING_ERROR = "{ballerina/lang.int}NumberParsingError";

    public static Object fromString(Strand strand, String s) {
        return parse(s, 10);
    }

    /**
     * s read in the radix, or an error value.
     */
    static Object parse(String s, int radix) {
        try {
            return Long.parseLong(s, radix);
        } catch (NumberFormatException e) {
            return BallerinaErrors.createError(PARSING_ERROR, "'string' value '" + s + "' cannot be converted to 'int'");
        }
    }
}
