package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map reduce: folds the members of m in insertion order, starting from initial:
 * accum = func(accum, member).
 */
public class Reduce {

    public static Object reduce(Strand strand, MapValue<?, ?> m, FPValue<Object[], Object> func, Object initial) {
        Object accum = initial;
        for (Object member : m.values().toArray()) {
            accum = func.apply(new Object[]{strand, accum, true, member, true});
        }
        return accum;
    }
}
