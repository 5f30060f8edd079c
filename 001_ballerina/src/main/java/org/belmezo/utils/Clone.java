package org.belmezo.utils;

import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.RefValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * clone: a deep copy of a map, record, array or xml value, with the same type and not frozen.
 * Frozen values, simple values, errors, objects and tables are returned as they are.
 */
public class Clone {

    public static Object clone(Strand strand, Object value) {
        if (value instanceof RefValue && ((RefValue) value).isFrozen()) {
            return value;
        } else if (value instanceof MapValue) {
            MapValue<Object, Object> copy = new MapValueImpl<>(((MapValue<?, ?>) value).getType());
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), clone(strand, entry.getValue()));
            }
            return copy;
        } else if (value instanceof ArrayValue) {
            Object[] members = ((ArrayValue) value).getValues();
            for (int i = 0; i < members.length; i++) {
                members[i] = clone(strand, members[i]);
            }
            return new ArrayValue(members, (BArrayType) ((ArrayValue) value).getType());
        } else if (value instanceof XMLValue) {
            return ((XMLValue) value).copy();
        }
        return value;
    }
}
