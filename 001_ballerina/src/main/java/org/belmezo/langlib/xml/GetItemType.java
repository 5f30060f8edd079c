package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The kind of x: element, text, comment, pi, or sequence when x is not one item.
 */
public class GetItemType {

    public static Object getItemType(Strand strand, XMLValue x) {
        return x.getKind();
    }
}
