package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * The concatenation of what func returns for each item of x.
 */
public class Map {

    public static XMLValue map(Strand strand, XMLValue x, FPValue func) {
        List<Object> results = new ArrayList<>();
        for (XMLValue item : x.items()) {
            results.add(func.apply(new Object[]{strand, item, true}));
        }
        return XMLValue.createSequence(results);
    }
}
