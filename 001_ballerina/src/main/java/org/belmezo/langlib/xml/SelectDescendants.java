/*
 * Walks the tree recursively and collects every element strictly below the items of x whose name
 * equals qname. The items of x are never matched themselves. Each child is tested before its own
 * subtree is searched.
 */
package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The elements of the given qualified name below the items of x, in document order.
 */
public class SelectDescendants {

    public static XMLValue selectDescendants(Strand strand, XMLValue x, String qname) {
        List<XMLValue> selected = new ArrayList<>();
        addDescendants(x, qname, selected);
        return XMLValue.createSequence(selected);
    }

    private static void addDescendants(XMLValue x, String qname, List<XMLValue> selected) {
        for (XMLValue item : x.items()) {
            if (item.isKind(XMLValue.ELEMENT)) {
                for (XMLValue child : item.getChildren().items()) {
                    // For <a><b><b/></b></a> and the name b, the outer b is added first and then
                    // the inner b, found by the recursive call.
                    if (child.isKind(XMLValue.ELEMENT) && child.getName().equals(qname)) {
                        selected.add(child);
                    }
                    addDescendants(child, qname, selected);
                }
            }
        }
    }
}
