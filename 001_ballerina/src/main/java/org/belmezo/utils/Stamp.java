package org.belmezo.utils;

import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.TypedescValue;

/**
 * stamp: the value itself when it belongs to the type (maps and records are matched by their
 * fields), else a ConversionError value. The value keeps its own type.
 */
public class Stamp {

    public static Object stamp(Strand strand, TypedescValue type, Object value) {
        return TypeChecker.checkIsType(value, type.describingType)
                ? value : SimpleValueConvert.error(value, type.describingType);
    }
}
