/*
 * Decides at run time whether a Java value belongs to a runtime type, and compares values for deep
 * and reference equality, keeping no state. checkIsType dispatches on the target's tag. Simple
 * values are matched by their Java boxed class: Long or Integer for int, Double or Float for
 * float, BigDecimal for decimal. Containers are matched by structure, recursing into members.
 * Finite types call back into isEqual, and isArrayOf uses isSubType to skip checking each element
 * when the array's declared element type already fits. checkCast and MapUtils.handleMapStore build
 * their checks on checkIsType.
 */
package org.belmezo.jvm;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BTupleType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.types.TypeTags;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.RefValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Type tests, casts and equality of values.
 */
public final class TypeChecker {

    private TypeChecker() {
    }

    /**
     * The type of a value as held at run time.
     */
    public static BType getType(Object value) {
        // nil is held as Java null.
        if (value == null) {
            return BTypes.typeNull;
        } else if (value instanceof Long || value instanceof Integer) {
            return BTypes.typeInt;
        } else if (value instanceof Double || value instanceof Float) {
            return BTypes.typeFloat;
        } else if (value instanceof BigDecimal) {
            return BTypes.typeDecimal;
        } else if (value instanceof String) {
            return BTypes.typeString;
        } else if (value instanceof Boolean) {
            return BTypes.typeBoolean;
        } else if (value instanceof RefValue) {
            // A reference value reports the type it carries.
            return ((RefValue) value).getType();
        }
        // Any other Java object falls back to any.
        return BTypes.typeAny;
    }

    public static boolean checkIsType(Object value, BType target) {
        // A null target never matches, not even a null value; nil is matched through the NULL tag.
        if (target == null) {
            return false;
        }
        switch (target.getTag()) {
            case TypeTags.NULL:
                return value == null;
            case TypeTags.ANY:
                // any excludes only errors, so null passes because it is not an ErrorValue.
                return !(value instanceof ErrorValue);
            case TypeTags.ANYDATA:
                return isAnydata(value);
            case TypeTags.INT:
                return value instanceof Long || value instanceof Integer;
            case TypeTags.BYTE:
                // A byte is an int from 0 to 255: 255L passes, while 256L and -1L fail.
                return (value instanceof Long || value instanceof Integer) && ((Number) value).longValue() >= 0
                        && ((Number) value).longValue() <= 255;
            case TypeTags.FLOAT:
                // There is no range or NaN check, so any Double, NaN included, is a float.
                return value instanceof Double || value instanceof Float;
            case TypeTags.DECIMAL:
                return value instanceof BigDecimal;
            case TypeTags.STRING:
                return value instanceof String;
            case TypeTags.BOOLEAN:
                return value instanceof Boolean;
            case TypeTags.JSON:
                return isJson(value);
            case TypeTags.XML:
                return value instanceof XMLValue;
            case TypeTags.TABLE:
                return value instanceof TableValue;
            case TypeTags.SERVICE:
                // Any ObjectValue passes as a service, whatever its own type.
                return value instanceof ObjectValue;
            case TypeTags.FUNCTION:
                return value instanceof FPValue;
            case TypeTags.ERROR:
                return value instanceof ErrorValue && isErrorOfType((ErrorValue) value, (BErrorType) target);
            case TypeTags.UNION:
                // A union matches when any member does, so a union with no members matches
                // nothing.
                for (BType member : ((BUnionType) target).memberTypes) {
                    if (checkIsType(value, member)) {
                        return true;
                    }
                }
                return false;
            case TypeTags.FINITE:
                for (Object member : ((BFiniteType) target).valueSpace) {
                    // Members are compared with deep equality, so Integer 1 matches a member 1L.
                    if (isEqual(value, member)) {
                        return true;
                    }
                }
                return false;
            case TypeTags.ARRAY:
                // Arrays and tuples are both ArrayValue; the target's tag decides which shape
                // check runs.
                return value instanceof ArrayValue && isArrayOf((ArrayValue) value, (BArrayType) target);
            case TypeTags.TUPLE:
                return value instanceof ArrayValue && isTupleOf((ArrayValue) value, (BTupleType) target);
            case TypeTags.MAP:
                return value instanceof MapValue && isMapOf((MapValue<?, ?>) value, (BMapType) target);
            case TypeTags.RECORD:
                return value instanceof MapValue && isRecordOf((MapValue<?, ?>) value, (BRecordType) target);
            case TypeTags.OBJECT:
                return value instanceof ObjectValue && isObjectOf((ObjectValue) value, (BObjectType) target);
            default:
                // Any tag without a case here gives false.
                return false;
        }
    }

    /**
     * The value itself when it belongs to the type; a panic with a TypeCastError otherwise.
     */
    public static Object checkCast(Object value, BType target) {
        if (checkIsType(value, target)) {
            return value;
        }
        // The ErrorValue itself is thrown, which the language allows only because it is a
        // Throwable.
        throw BallerinaErrors.createError(BallerinaErrors.TYPE_CAST_ERROR, "incompatible types: '" + getType(value)
                + "' cannot be cast to '" + target + "'");
    }

    /**
     * Converts through Number.longValue, so a float truncates toward zero: 2.9 gives 2, -2.9 gives
     * -2 and NaN gives 0. true gives 1 and false gives 0.
     */
    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw BallerinaErrors.createError(BallerinaErrors.TYPE_CAST_ERROR, "'" + getType(value) + "' cannot be converted to 'int'");
    }

    /**
     * Any Number widens through doubleValue, so a long above 2^53 can lose precision.
     */
    public static double anyToFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw BallerinaErrors.createError(BallerinaErrors.TYPE_CAST_ERROR, "'" + getType(value) + "' cannot be converted to 'float'");
    }

    /**
     * Deep equality (==): simple values by value, lists and maps member by member.
     */
    public static boolean isEqual(Object left, Object right) {
        // The identity test covers the same object and two nulls.
        if (left == right) {
            return true;
        } else if (left == null || right == null) {
            return false;
        } else if ((left instanceof Long || left instanceof Integer) && (right instanceof Long || right instanceof Integer)) {
            return ((Number) left).longValue() == ((Number) right).longValue();
        } else if (left instanceof Double && right instanceof Double) {
            return ((Double) left).doubleValue() == (Double) right || ((Double) left).isNaN() && ((Double) right).isNaN();
        } else if (left instanceof BigDecimal && right instanceof BigDecimal) {
            // compareTo ignores scale, so 1.0 and 1.00 are equal, which BigDecimal.equals would
            // deny.
            return ((BigDecimal) left).compareTo((BigDecimal) right) == 0;
        } else if (left instanceof ArrayValue && right instanceof ArrayValue) {
            Object[] leftValues = ((ArrayValue) left).getValues();
            Object[] rightValues = ((ArrayValue) right).getValues();
            // Lists of different lengths are unequal; otherwise members are compared pairwise in
            // order, recursively.
            if (leftValues.length != rightValues.length) {
                return false;
            }
            for (int i = 0; i < leftValues.length; i++) {
                if (!isEqual(leftValues[i], rightValues[i])) {
                    return false;
                }
            }
            return true;
        } else if (left instanceof MapValue && right instanceof MapValue) {
            Map<?, ?> leftMap = (Map<?, ?>) left;
            Map<?, ?> rightMap = (Map<?, ?>) right;
            // Equal sizes, with each left key present in the right map holding an equal value,
            // means the key sets match; key order is ignored.
            if (leftMap.size() != rightMap.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : leftMap.entrySet()) {
                if (!rightMap.containsKey(entry.getKey()) || !isEqual(entry.getValue(), rightMap.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        } else if (left instanceof ErrorValue && right instanceof ErrorValue) {
            // Errors compare by reason and by deep equality of their detail maps.
            return Objects.equals(((ErrorValue) left).getReason(), ((ErrorValue) right).getReason())
                    && isEqual(((ErrorValue) left).getDetails(), ((ErrorValue) right).getDetails());
        }
        // Other pairs fall to Java equals: strings and booleans by value, and mismatched numeric
        // classes such as 1L and 1.0 as unequal.
        return left.equals(right);
    }

    /**
     * Reference equality (===); simple values compare by value.
     */
    public static boolean isReferenceEqual(Object left, Object right) {
        if (left == right) {
            return true;
        } else if (left == null || right == null || left instanceof RefValue || right instanceof RefValue) {
            return false;
        }
        return isEqual(left, right);
    }

    private static boolean isAnydata(Object value) {
        // Every Number, String, Boolean, XML and table value counts, and so does null.
        if (value == null || value instanceof Number || value instanceof String || value instanceof Boolean
                || value instanceof XMLValue || value instanceof TableValue) {
            return true;
        } else if (value instanceof ArrayValue) {
            // A list or a map is anydata only if each member is, checked recursively.
            return Arrays.stream(((ArrayValue) value).getValues()).allMatch(TypeChecker::isAnydata);
        } else if (value instanceof MapValue) {
            return ((Map<?, ?>) value).values().stream().allMatch(TypeChecker::isAnydata);
        }
        return false;
    }

    private static boolean isJson(Object value) {
        // json differs from anydata by rejecting XML and table values at any depth.
        if (value == null || value instanceof Number || value instanceof String || value instanceof Boolean) {
            return true;
        } else if (value instanceof ArrayValue) {
            return Arrays.stream(((ArrayValue) value).getValues()).allMatch(TypeChecker::isJson);
        } else if (value instanceof MapValue) {
            return ((Map<?, ?>) value).values().stream().allMatch(TypeChecker::isJson);
        }
        return false;
    }

    /**
     * The plain error type takes every error; a named error type takes an error of that type or
     * one whose reason belongs to its reason type (a reason type of string alone is not enough).
     */
    private static boolean isErrorOfType(ErrorValue error, BErrorType target) {
        // The plain error type, or the error's own type object, matches at once.
        if (target == BTypes.typeError || error.getType() == target) {
            return true;
        }
        // For example, an error with reason "x" matches a target whose reason type is a finite
        // type holding "x". The detail is checked only when the target declares a detail type.
        return target.reasonType != null && target.reasonType != BTypes.typeString
                && checkIsType(error.getReason(), target.reasonType)
                && (target.detailType == null || checkIsType(error.getDetails(), target.detailType));
    }

    private static boolean isArrayOf(ArrayValue array, BArrayType target) {
        // When the type objects are the same, no further check runs.
        if (array.getType() == target) {
            return true;
        }
        BType elementType = target.getElementType();
        // A size of zero or more fixes the length, while -1 skips this test. For example, a target
        // of size 3 rejects a 2-element array.
        if (target.getSize() >= 0 && array.size() != target.getSize()) {
            return false;
        }
        // When the declared element type fits, members need no check. Otherwise each element is
        // checked, so an any[] holding only ints passes as an int[].
        if (array.getElementType() != null && isSubType(array.getElementType(), elementType)) {
            return true;
        }
        for (Object element : array.getValues()) {
            if (!checkIsType(element, elementType)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isTupleOf(ArrayValue array, BTupleType target) {
        Object[] values = array.getValues();
        // Fewer values than member types fail, and extra values need a rest type. For example,
        // [int, string] with no rest type accepts exactly 2 values; with an int rest type, a third
        // value passes if it is an int.
        if (values.length < target.tupleTypes.size() || values.length > target.tupleTypes.size() && target.restType == null) {
            return false;
        }
        for (int i = 0; i < values.length; i++) {
            // Positions past the fixed members use the rest type.
            if (!checkIsType(values[i], i < target.tupleTypes.size() ? target.tupleTypes.get(i) : target.restType)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMapOf(MapValue<?, ?> map, BMapType target) {
        if (map.getType() == target) {
            return true;
        }
        // Each member is checked against the constraint, so an empty map belongs to every map
        // type.
        for (Object member : map.values()) {
            if (!checkIsType(member, target.getConstrainedType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A map of the record type itself, or one whose fields fit: each required field present, each
     * present field of its declared type, other fields only where the record is open.
     */
    private static boolean isRecordOf(MapValue<?, ?> map, BRecordType target) {
        if (map.getType() == target) {
            return true;
        }
        // First pass: each declared field must be present unless it is optional, and each present
        // field must fit its type.
        for (BField field : target.getFields().values()) {
            if (!map.containsKey(field.name)) {
                if (!field.isOptional()) {
                    return false;
                }
            } else if (!checkIsType(map.get(field.name), field.type)) {
                return false;
            }
        }
        // Second pass: an extra key needs a rest field type that accepts its value, so a record
        // with no rest type rejects any extra key.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!target.getFields().containsKey(entry.getKey())
                    && (target.restFieldType == null || !checkIsType(entry.getValue(), target.restFieldType))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An object of the type itself, or one whose type has every field and method of the target
     * by name.
     */
    private static boolean isObjectOf(ObjectValue object, BObjectType target) {
        BObjectType source = object.getType();
        if (source == target) {
            return true;
        } else if (source == null) {
            // An object with no type matches only by identity, which was tested just above.
            return false;
        }
        for (String field : target.getFields().keySet()) {
            if (!source.getFields().containsKey(field)) {
                return false;
            }
        }
        for (AttachedFunction function : target.getAttachedFunctions()) {
            boolean found = false;
            for (AttachedFunction candidate : source.getAttachedFunctions()) {
                // The loop does not stop at a match; found stays true once it is set.
                found |= candidate.funcName.equals(function.funcName);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether every value of source is a value of target, as far as the types alone tell.
     */
    private static boolean isSubType(BType source, BType target) {
        // any takes every source that is not an error or a union, so a union source is not
        // accepted here even when all its members would be.
        if (source == target || target.getTag() == TypeTags.ANY && source.getTag() != TypeTags.ERROR
                && source.getTag() != TypeTags.UNION) {
            return true;
        } else if (target instanceof BUnionType) {
            for (BType member : ((BUnionType) target).memberTypes) {
                if (isSubType(source, member)) {
                    return true;
                }
            }
        }
        // Otherwise only equal tags no greater than TypeTags.BOOLEAN count, and any other pair of
        // distinct types is rejected.
        return source.getTag() == target.getTag() && source.getTag() <= TypeTags.BOOLEAN;
    }
}
