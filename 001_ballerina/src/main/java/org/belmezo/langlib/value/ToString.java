package org.belmezo.langlib.value;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The string form of a value: a string itself, nil as the empty string, an int as its digits, a
 * float as Java writes a double (0.99, 600000.0, NaN, Infinity), anything else as its Java text.
 */
public class ToString {

    public static String toString(Strand strand, Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
