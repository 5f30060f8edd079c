package org.belmezo.langlib.xml;

import java.util.Arrays;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * The concatenation of xml values and strings; a string becomes a text.
 */
public class Concat {

    public static XMLValue concat(Strand strand, ArrayValue xs) {
        return XMLValue.createSequence(Arrays.asList(xs.getValues()));
    }
}
