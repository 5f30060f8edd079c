package org.belmezo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.TypeTags;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.TypedescValue;
import org.belmezo.langlib.floatingpoint.FromString;

/**
 * simpleValueConvert: converts between int, float, decimal, string and boolean (a float becomes
 * the nearest int, a tie away from zero; a string is parsed). A value that already belongs to the
 * type is returned as it is; anything else gives a ConversionError value.
 */
public class SimpleValueConvert {

    static final String CONVERSION_ERROR = "{ballerina}ConversionError";

    public static Object simpleValueConvert(Strand strand, TypedescValue type, Object value) {
        BType target = type.describingType;
        if (TypeChecker.checkIsType(value, target)) {
            return value;
        }
        try {
            switch (target.getTag()) {
                case TypeTags.INT:
                    if (value instanceof Double || value instanceof BigDecimal) {
                        return new BigDecimal(value.toString()).setScale(0, RoundingMode.HALF_UP).longValueExact();
                    } else if (value instanceof Boolean) {
                        return (Boolean) value ? 1L : 0L;
                    }
                    return Long.parseLong((String) value);
                case TypeTags.FLOAT:
                    if (value instanceof String) {
                        Object parsed = FromString.fromString(strand, (String) value);
                        return parsed instanceof ErrorValue ? error(value, target) : parsed;
                    }
                    return TypeChecker.anyToFloat(value);
                case TypeTags.DECIMAL:
                    return new BigDecimal(value instanceof Boolean ? (Boolean) value ? "1" : "0" : value.toString());
                case TypeTags.STRING:
                    if (value instanceof Number || value instanceof Boolean) {
                        return String.valueOf(value);
                    }
                    break;
                case TypeTags.BOOLEAN:
                    if ("true".equals(value) || "false".equals(value)) {
                        return Boolean.valueOf((String) value);
                    }
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            // unparsable text, a value out of range or a type with no conversion
        }
        return error(value, target);
    }

    static ErrorValue error(Object value, BType target) {
        return BallerinaErrors.createError(CONVERSION_ERROR, "'" + TypeChecker.getType(value)
                + "' value cannot be converted to '" + target + "'");
    }
}
