package org.belmezo.utils;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * length: the member count of an array or map, or the character count of a string; other values
 * panic with an error.
 */
public class Length {

    public static long length(Strand strand, Object value) {
        if (value instanceof ArrayValue) {
            return ((ArrayValue) value).size();
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).size();
        } else if (value instanceof String) {
            return ((String) value).codePointCount(0, ((String) value).length());
        }
        throw BallerinaErrors.createError(Iterate.UNSUPPORTED, "length is not supported on a value of type '"
                + TypeChecker.getType(value) + "'");
    }
}
