package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Whether x is a single text.
 */
public class IsText {

    public static boolean isText(Strand strand, XMLValue x) {
        return x.isKind(XMLValue.TEXT);
    }
}
