package org.belmezo.langlib.table;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.TableValue;

/**
 * Runs sqlQuery over the rows of fromTable and joinTable, named so in the SQL, with params bound
 * to its ? marks, into a new table of the row type returnType describes.
 */
public class QueryTableWithJoinClause {

    public static TableValue queryTableWithJoinClause(Strand strand, String sqlQuery, TableValue fromTable,
            TableValue joinTable, Object params, Object returnType) {
        Map<String, TableValue> tables = new LinkedHashMap<>();
        tables.put("fromTable", fromTable);
        tables.put("joinTable", joinTable);
        return TableQuery.run(sqlQuery, tables, params, returnType);
    }
}
