package org.belmezo.utils;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.RefValue;

/**
 * freeze: makes the value and every value it holds read-only, and returns it. A later store into
 * a frozen map or array panics with an InvalidUpdate error.
 */
public class Freeze {

    public static Object freeze(Strand strand, Object value) {
        if (value instanceof RefValue) {
            ((RefValue) value).freezeDirect();
        }
        return value;
    }
}
