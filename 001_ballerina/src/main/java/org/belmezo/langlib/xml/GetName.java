package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The name of the element x.
 */
public class GetName {

    public static String getName(Strand strand, XMLValue x) {
        return x.getName();
    }
}
