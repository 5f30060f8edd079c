package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Whether x is a single processing instruction.
 */
public class IsProcessingInstruction {

    public static boolean isProcessingInstruction(Strand strand, XMLValue x) {
        return x.isKind(XMLValue.PI);
    }
}
