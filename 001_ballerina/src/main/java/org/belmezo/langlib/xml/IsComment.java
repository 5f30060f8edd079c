package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Whether x is a single comment.
 */
public class IsComment {

    public static boolean isComment(Strand strand, XMLValue x) {
        return x.isKind(XMLValue.COMMENT);
    }
}
