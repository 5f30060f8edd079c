package org.belmezo.utils;

import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.RefValue;
import org.belmezo.jvm.values.TypedescValue;

/**
 * convert: a simple value as simpleValueConvert gives it; a map, record or array as a clone when
 * the clone belongs to the type, else a ConversionError value.
 */
public class Convert {

    public static Object convert(Strand strand, TypedescValue type, Object value) {
        if (!(value instanceof RefValue)) {
            return SimpleValueConvert.simpleValueConvert(strand, type, value);
        }
        Object copy = Clone.clone(strand, value);
        return TypeChecker.checkIsType(copy, type.describingType)
                ? copy : SimpleValueConvert.error(value, type.describingType);
    }
}
