package org.belmezo.langlib.table;

import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.TableValue;

/**
 * Runs sqlQuery over the rows of fromTable, named fromTable in the SQL, with params bound to its
 * ? marks, into a new table of the row type returnType describes.
 */
public class QueryTableWithoutJoinClause {

    public static TableValue queryTableWithoutJoinClause(Strand strand, String sqlQuery, TableValue fromTable,
            Object params, Object returnType) {
        return TableQuery.run(sqlQuery, Map.of("fromTable", fromTable), params, returnType);
    }
}
