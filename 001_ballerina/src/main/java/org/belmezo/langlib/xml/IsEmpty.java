package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Whether x has no item.
 */
public class IsEmpty {

    public static boolean isEmpty(Strand strand, XMLValue x) {
        return x.size() == 0;
    }
}
