package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * The content of a text, comment or processing instruction; a string is its own content.
 */
public class GetContent {

    public static String getContent(Strand strand, Object x) {
        return x instanceof XMLValue ? ((XMLValue) x).getContent() : (String) x;
    }
}
