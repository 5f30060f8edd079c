package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The children of the element x.
 */
public class GetChildren {

    public static XMLValue getChildren(Strand strand, XMLValue x) {
        return x.getChildren();
    }
}
