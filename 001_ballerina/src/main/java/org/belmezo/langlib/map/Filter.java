package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * lang.map filter: a new map with the members of m for which func returns true; it keeps the map
 * type of m (a record gives a map of any).
 */
public class Filter {

    public static MapValue<Object, Object> filter(Strand strand, MapValue<?, ?> m, FPValue<Object[], Object> func) {
        MapValue<Object, Object> result =
                new MapValueImpl<>(m.getType() instanceof BMapType ? m.getType() : new BMapType(BTypes.typeAny));
        for (java.util.Map.Entry<?, ?> entry : m.entrySet()) {
            if (Boolean.TRUE.equals(func.apply(new Object[]{strand, entry.getValue(), true}))) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
