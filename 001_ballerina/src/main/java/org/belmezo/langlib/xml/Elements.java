/*
 * Scans the items of x once and collects the element items, in their order, into a new sequence;
 * texts, comments and processing instructions are left out.
 */
package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The element items of x.
 */
public class Elements {

    public static XMLValue elements(Strand strand, XMLValue x) {
        List<XMLValue> elements = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (item.isKind(XMLValue.ELEMENT)) {
                elements.add(item);
            }
        }
        return XMLValue.createSequence(elements);
    }
}
