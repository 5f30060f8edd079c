package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Removes the child elements of the given qualified name from the element x.
 */
public class RemoveChildren {

    public static void removeChildren(Strand strand, XMLValue x, String qname) {
        List<XMLValue> kept = new ArrayList<>();
        for (XMLValue child : x.getChildren().items()) {
            if (!child.isKind(XMLValue.ELEMENT) || !child.getName().equals(qname)) {
                kept.add(child);
            }
        }
        x.setChildren(XMLValue.createSequence(kept));
    }
}
