/*
 * Steps an iterator object through the xml sequence in its field m. The index of the next item is
 * kept in native data under position, which is treated as 0 when unset.
 */
package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;
import org.belmezo.jvm.values.XMLValue;

/**
 * The next item of the iterator's sequence as a record {value: item}, or nil after the last.
 */
public class Next {

    public static Object next(Strand strand, ObjectValue iterator) {
        XMLValue sequence = (XMLValue) iterator.get("m");
        Object position = iterator.getNativeData("position");
        int index = position == null ? 0 : (Integer) position;
        // For a sequence of two items, the first two calls return items 0 and 1 and set position
        // to 1 and then 2; the third call returns nil and leaves position unchanged.
        if (index >= sequence.size()) {
            return null;
        }
        iterator.addNativeData("position", index + 1);
        MapValue record = ValueCreator.getValueCreator("ballerina", "lang.xml", "").createRecordValue("$anonType$0");
        record.put("value", sequence.items().get(index));
        return record;
    }
}
