package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.TableValue;

/**
 * Puts the cursor of tbl back before its first row.
 */
public class Close {

    public static void close(Strand strand, TableValue tbl) {
        tbl.close();
    }
}
