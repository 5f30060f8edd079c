package org.belmezo.jvm;

import java.util.Map;

import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Attaches a module's annotation values to its types.
 */
public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * Gives the type the entries of the module's annotation map that belong to it: the one keyed
     * by its name and those keyed "name.function" for its methods. Read them with
     * BType.getAnnotation(key).
     */
    @SuppressWarnings("unchecked")
    public static void processAnnotations(MapValue globalAnnotMap, BType type) {
        String name = type.getName();
        MapValue<String, Object> own = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (Map.Entry<String, Object> entry : ((MapValue<String, Object>) globalAnnotMap).entrySet()) {
            if (entry.getKey().equals(name) || entry.getKey().startsWith(name + ".")) {
                own.put(entry.getKey(), entry.getValue());
            }
        }
        if (!own.isEmpty()) {
            type.annotations = own;
        }
    }
}
