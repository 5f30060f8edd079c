package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * The next row of the iterator's table as a record {value: row}, or nil after the last; each iterator
 * keeps its own position.
 */
public class Next {

    public static Object next(Strand strand, ObjectValue iterator) {
        TableValue table = (TableValue) iterator.get("m");
        Object position = iterator.getNativeData("position");
        int index = position == null ? 0 : (Integer) position;
        if (index >= table.getRows().size()) {
            return null;
        }
        iterator.addNativeData("position", index + 1);
        MapValue record = ValueCreator.getValueCreator("ballerina", "lang.table", "").createRecordValue("$anonType$0");
        record.put("value", table.getRows().get(index));
        return record;
    }
}
