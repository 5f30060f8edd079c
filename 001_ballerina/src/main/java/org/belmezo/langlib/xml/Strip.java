package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The items of x without the texts that are only whitespace.
 */
public class Strip {

    public static XMLValue strip(Strand strand, XMLValue x) {
        List<XMLValue> kept = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (!item.isKind(XMLValue.TEXT) || !item.getContent().isBlank()) {
                kept.add(item);
            }
        }
        return XMLValue.createSequence(kept);
    }
}
