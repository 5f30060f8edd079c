/*
 * Keeps the top-level element items of x whose name equals qname exactly, in their order; other
 * kinds are dropped, and children are not searched.
 */
package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The element items of x of the given qualified name.
 */
public class Select {

    public static XMLValue select(Strand strand, XMLValue x, String qname) {
        List<XMLValue> selected = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (item.isKind(XMLValue.ELEMENT) && item.getName().equals(qname)) {
                selected.add(item);
            }
        }
        return XMLValue.createSequence(selected);
    }
}
