package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.TableValue;

/**
 * Whether the cursor of tbl has a row left.
 */
public class HasNext {

    public static boolean hasNext(Strand strand, TableValue tbl) {
        return tbl.hasNext();
    }
}
