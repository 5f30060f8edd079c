package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map removeAll: removes every member of m; a frozen map panics with an InvalidUpdate error.
 */
public class RemoveAll {

    public static void removeAll(Strand strand, MapValue<?, ?> m) {
        m.clear();
    }
}
