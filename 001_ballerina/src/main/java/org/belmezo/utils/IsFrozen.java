package org.belmezo.utils;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.RefValue;

/**
 * isFrozen: whether the value is read-only; simple values and nil always are.
 */
public class IsFrozen {

    public static boolean isFrozen(Strand strand, Object value) {
        return !(value instanceof RefValue) || ((RefValue) value).isFrozen();
    }
}
