package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map hasKey: whether m has a member under k.
 */
public class HasKey {

    public static boolean hasKey(Strand strand, MapValue<?, ?> m, String k) {
        return m.containsKey(k);
    }
}
