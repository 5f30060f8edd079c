package org.belmezo.langlib.xml;

import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Sets each of the given attributes on the element x, keeping the others.
 */
public class SetAttributes {

    public static void setAttributes(Strand strand, XMLValue x, MapValue attributes) {
        Map<String, Object> target = x.getAttributes();
        for (Object key : attributes.keySet()) {
            target.put((String) key, String.valueOf(attributes.get(key)));
        }
    }
}
