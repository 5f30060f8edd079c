package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map remove: removes the member under k from m and returns it; a missing key panics with a
 * KeyNotFound error, a frozen map with an InvalidUpdate error.
 */
public class Remove {

    public static Object remove(Strand strand, MapValue<?, ?> m, String k) {
        if (!m.containsKey(k)) {
            throw Get.keyNotFound(k);
        }
        return m.remove(k);
    }
}
