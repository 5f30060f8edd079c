package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * lang.map map: a new map with the keys of m whose members are func applied to the members of m.
 */
public class Map {

    public static MapValue<String, Object> map(Strand strand, MapValue<?, ?> m, FPValue<Object[], Object> func) {
        MapValue<String, Object> result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (java.util.Map.Entry<?, ?> entry : m.entrySet()) {
            result.put((String) entry.getKey(), func.apply(new Object[]{strand, entry.getValue(), true}));
        }
        return result;
    }
}
