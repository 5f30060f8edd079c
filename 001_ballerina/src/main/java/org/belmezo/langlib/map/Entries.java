/*
 * Builds a new map with the same keys as m, where each member is a two-element array holding the
 * key and the original member. The result is typed as a map of [string, any|error] tuples; m
 * itself is left unchanged.
 */
package org.belmezo.langlib.map;

import java.util.Arrays;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTupleType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * lang.map entries: a map with the keys of m whose members are [key, member] tuples.
 */
public class Entries {

    public static MapValue<String, Object> entries(Strand strand, MapValue<?, ?> m) {
        // The union any|error types the second tuple slot and each pair array.
        BType memberType = new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 0);
        MapValue<String, Object> entries =
                new MapValueImpl<>(new BMapType(new BTupleType(Arrays.asList(BTypes.typeString, memberType), null, 0)));
        for (java.util.Map.Entry<?, ?> entry : m.entrySet()) {
            Object[] pair = {entry.getKey(), entry.getValue()};
            // The key is cast to String, so every key of m must be a string.
            entries.put((String) entry.getKey(), new ArrayValue(pair, new BArrayType(memberType)));
        }
        return entries;
    }
}
