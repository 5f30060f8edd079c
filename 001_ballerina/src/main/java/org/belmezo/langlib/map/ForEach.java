package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map forEach: applies func to each member of m in insertion order.
 */
public class ForEach {

    public static void forEach(Strand strand, MapValue<?, ?> m, FPValue<Object[], Object> func) {
        for (Object member : m.values().toArray()) {
            func.apply(new Object[]{strand, member, true});
        }
    }
}
