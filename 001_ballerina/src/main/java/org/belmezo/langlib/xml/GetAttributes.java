package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * The attribute map of the element x; changing it changes the element.
 */
public class GetAttributes {

    public static MapValue getAttributes(Strand strand, XMLValue x) {
        return x.getAttributes();
    }
}
