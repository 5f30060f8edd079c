package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.TableValue;

/**
 * The row at the cursor of tbl, moving the cursor on.
 */
public class GetNext {

    public static MapValue getNext(Strand strand, TableValue tbl) {
        return tbl.getNext();
    }
}
