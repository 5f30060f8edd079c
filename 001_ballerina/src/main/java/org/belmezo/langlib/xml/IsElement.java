package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Whether x is a single element.
 */
public class IsElement {

    public static boolean isElement(Strand strand, XMLValue x) {
        return x.isKind(XMLValue.ELEMENT);
    }
}
