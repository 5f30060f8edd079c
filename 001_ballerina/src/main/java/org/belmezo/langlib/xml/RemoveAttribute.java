package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Removes the attribute of the given qualified name from the element x.
 */
public class RemoveAttribute {

    public static void removeAttribute(Strand strand, XMLValue x, String qname) {
        x.getAttributes().remove(qname);
    }
}
