package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Whether x has exactly one item.
 */
public class IsSingleton {

    public static boolean isSingleton(Strand strand, XMLValue x) {
        return x.size() == 1;
    }
}
