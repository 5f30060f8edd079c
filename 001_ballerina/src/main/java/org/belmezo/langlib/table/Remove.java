package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.TableValue;

/**
 * Removes the rows for which predicate returns true and returns how many they were.
 */
public class Remove {

    public static Object remove(Strand strand, TableValue tbl, FPValue predicate) {
        return tbl.removeRows(row -> (Boolean) predicate.apply(new Object[]{strand, row, true}));
    }
}
