package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map length: the number of entries of m.
 */
public class Length {

    public static long length(Strand strand, MapValue<?, ?> m) {
        return m.size();
    }
}
