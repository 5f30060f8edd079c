package org.belmezo.langlib.xml;

import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Adds children after the existing children of the element x.
 */
public class AppendChildren {

    public static void appendChildren(Strand strand, XMLValue x, XMLValue children) {
        x.setChildren(XMLValue.createSequence(List.of(x.getChildren(), children)));
    }
}
