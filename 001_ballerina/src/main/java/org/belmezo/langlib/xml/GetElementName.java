package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The name of the element x.
 */
public class GetElementName {

    public static String getElementName(Strand strand, XMLValue x) {
        return x.getName();
    }
}
