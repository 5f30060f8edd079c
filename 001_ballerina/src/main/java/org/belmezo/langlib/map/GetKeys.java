package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map keys: the keys of m as a string array, in insertion order.
 */
public class GetKeys {

    public static ArrayValue keys(Strand strand, MapValue<?, ?> m) {
        return new ArrayValue(m.keySet().toArray(), new BArrayType(BTypes.typeString));
    }
}
