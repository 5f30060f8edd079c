package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * An element of the given name, no attributes and the given children.
 */
public class CreateElement {

    public static XMLValue createElement(Strand strand, String name, XMLValue children) {
        return XMLValue.createElement(name, children);
    }
}
