package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Calls func with each item of x in turn.
 */
public class ForEach {

    public static void forEach(Strand strand, XMLValue x, FPValue func) {
        for (XMLValue item : x.items()) {
            func.apply(new Object[]{strand, item, true});
        }
    }
}
