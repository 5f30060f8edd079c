package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.TableValue;

/**
 * Adds data as a row of tbl: nil, or an error when tbl is frozen or data is not of its row type.
 */
public class Add {

    public static Object add(Strand strand, TableValue tbl, MapValue data) {
        return tbl.addRow(data);
    }
}
