package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The number of items of x.
 */
public class Length {

    public static long length(Strand strand, XMLValue x) {
        return x.size();
    }
}
