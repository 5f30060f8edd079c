package org.belmezo.langlib.xml;

import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Replaces the children of the element x by an xml value or a string.
 */
public class SetChildren {

    public static void setChildren(Strand strand, XMLValue x, Object children) {
        x.setChildren(XMLValue.createSequence(List.of(children)));
    }
}
