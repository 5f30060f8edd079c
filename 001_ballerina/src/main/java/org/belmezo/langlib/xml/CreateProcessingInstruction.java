package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * A processing instruction with the given target and content.
 */
public class CreateProcessingInstruction {

    public static XMLValue createProcessingInstruction(Strand strand, String target, String content) {
        return XMLValue.createProcessingInstruction(target, content);
    }
}
