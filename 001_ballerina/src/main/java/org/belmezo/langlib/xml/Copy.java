package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * A deep copy of x.
 */
public class Copy {

    public static XMLValue copy(Strand strand, XMLValue x) {
        return x.copy();
    }
}
