package org.belmezo.langlib.floatingpoint;

import java.util.regex.Pattern;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float fromString: a decimal float such as "-1.5e3", or "NaN", "Infinity", "-Infinity".
 * Other text, including Java's "d"/"f" suffixes and surrounding spaces, gives an error value.
 */
public class FromString {

    static final String PARSING_ERROR = "{ballerina/lang.float}NumberParsingError";
    private static final Pattern DECIMAL =
            Pattern.compile("[+-]?((\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?|Infinity)|NaN");

    public static Object fromString(Strand strand, String s) {
        if (!DECIMAL.matcher(s).matches()) {
            return BallerinaErrors.createError(PARSING_ERROR, "'string' value '" + s + "' cannot be converted to 'float'");
        }
        return Double.parseDouble(s);
    }
}
