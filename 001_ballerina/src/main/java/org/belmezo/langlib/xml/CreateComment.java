package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * A comment with the given content.
 */
public class CreateComment {

    public static XMLValue createComment(Strand strand, String content) {
        return XMLValue.createComment(content);
    }
}
