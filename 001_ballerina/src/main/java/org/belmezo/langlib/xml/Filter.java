/*
 * Calls func once for each item of x, in order, passing the strand, the item and true. It keeps
 * the items for which func returns true, in their original order.
 */
package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * The items of x for which func returns true.
 */
public class Filter {

    public static XMLValue filter(Strand strand, XMLValue x, FPValue func) {
        List<XMLValue> kept = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if ((Boolean) func.apply(new Object[]{strand, item, true})) {
                kept.add(item);
            }
        }
        return XMLValue.createSequence(kept);
    }
}
