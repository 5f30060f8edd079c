/*
 * Renames the element x in place by passing the new name to its setName.
 */
package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Renames the element x.
 */
public class SetName {

    public static void setName(Strand strand, XMLValue x, String name) {
        x.setName(name);
    }
}
