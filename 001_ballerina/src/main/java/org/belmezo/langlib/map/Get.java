package org.belmezo.langlib.map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map get: the member of m under k; a missing key panics with a KeyNotFound error.
 */
public class Get {

    public static Object get(Strand strand, MapValue<?, ?> m, String k) {
        if (!m.containsKey(k)) {
            throw keyNotFound(k);
        }
        return m.get(k);
    }

    static RuntimeException keyNotFound(String k) {
        return BallerinaErrors.createError(BallerinaErrors.KEY_NOT_FOUND, "cannot find key '" + k + "'");
    }
}
