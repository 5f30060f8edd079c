package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The text of x and all its descendants.
 */
public class GetTextValue {

    public static String getTextValue(Strand strand, XMLValue x) {
        return x.getTextValue();
    }
}
