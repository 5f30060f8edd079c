package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The target of the processing instruction x.
 */
public class GetTarget {

    public static String getTarget(Strand strand, XMLValue x) {
        return x.getTarget();
    }
}
