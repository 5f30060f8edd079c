package org.belmezo.langlib.table;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BTableType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.TypeTags;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.TypedescValue;

/**
 * Runs the SQL of a table query in a private in-memory H2 database that holds a copy of the
 * query's tables, each under the name of its parameter (fromTable, joinTable). Each field of a
 * row is a column named as the field in upper case, so the SQL names it in any case; the
 * parameters are bound in order to the ? marks of the SQL.
 */
final class TableQuery {

    static final String TABLE_QUERY_ERROR = "{ballerina/lang.table}TableQueryError";

    private TableQuery() {
    }

    /**
     * The rows the SQL selects, as a table of the row type that returnType describes. A bad SQL
     * text, or a row whose values do not fit the row type, panics with an error.
     */
    static TableValue run(String sql, Map<String, TableValue> tables, Object params, Object returnType) {
        BType rowType = returnType instanceof TypedescValue ? ((TypedescValue) returnType).describingType : (BType) returnType;
        if (rowType instanceof BTableType) {
            rowType = ((BTableType) rowType).getConstrainedType();
        }
        Map<String, BField> fields = rowType instanceof BRecordType ? ((BRecordType) rowType).getFields() : Map.of();
        Map<String, String> fieldNames = new HashMap<>();
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
            for (Map.Entry<String, TableValue> table : tables.entrySet()) {
                copyTable(connection, table.getKey(), table.getValue(), fieldNames);
            }
            TableValue result = new TableValue(new BTableType(rowType));
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                Object[] values = params instanceof ArrayValue ? ((ArrayValue) params).getValues() : new Object[0];
                for (int i = 0; i < values.length; i++) {
                    statement.setObject(i + 1, values[i]);
                }
                try (ResultSet resultSet = statement.executeQuery()) {
                    ResultSetMetaData metaData = resultSet.getMetaData();
                    while (resultSet.next()) {
                        MapValue<String, Object> found = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
                        for (int i = 1; i <= metaData.getColumnCount(); i++) {
                            String label = metaData.getColumnLabel(i);
                            String name = fieldNames.getOrDefault(label.toUpperCase(), label);
                            for (String field : fields.keySet()) {
                                name = field.equalsIgnoreCase(label) ? field : name;
                            }
                            BField field = fields.get(name);
                            found.put(name, toValue(resultSet.getObject(i), field == null ? -1 : field.type.getTag()));
                        }
                        MapValue<String, Object> row = new MapValueImpl<>(rowType);
                        row.putAll(found);
                        ErrorValue error = TypeChecker.checkIsType(found, rowType) ? result.addRow(row)
                                : BallerinaErrors.createError(TABLE_QUERY_ERROR, "query row " + found
                                        + " does not belong to '" + rowType + "'");
                        if (error != null) {
                            throw error;
                        }
                    }
                }
            }
            return result;
        } catch (SQLException e) {
            throw BallerinaErrors.createError(TABLE_QUERY_ERROR, "table query failed: " + e.getMessage());
        }
    }

    /**
     * Creates the table with a column for each field of its row type and each other key of its
     * rows, typed by the field type or else by the first value, and inserts the rows.
     */
    private static void copyTable(Connection connection, String name, TableValue table, Map<String, String> fieldNames)
            throws SQLException {
        Map<String, String> columns = new LinkedHashMap<>();
        BType rowType = table.getConstraintType();
        if (rowType instanceof BRecordType) {
            for (BField field : ((BRecordType) rowType).getFields().values()) {
                columns.put(field.name, sqlType(field.type.getTag(), null));
            }
        }
        for (MapValue<String, Object> row : table.getRows()) {
            for (Map.Entry<String, Object> entry : row.entrySet()) {
                if (columns.get(entry.getKey()) == null || entry.getValue() != null && columns.get(entry.getKey()).isEmpty()) {
                    columns.put(entry.getKey(), sqlType(-1, entry.getValue()));
                }
            }
        }
        StringBuilder create = new StringBuilder("CREATE TABLE " + name + " (");
        StringBuilder insert = new StringBuilder("INSERT INTO " + name + " VALUES (");
        for (Map.Entry<String, String> column : columns.entrySet()) {
            fieldNames.put(column.getKey().toUpperCase(), column.getKey());
            create.append(create.charAt(create.length() - 1) == '(' ? "" : ", ").append('"')
                    .append(column.getKey().toUpperCase().replace("\"", "\"\"")).append("\" ")
                    .append(column.getValue().isEmpty() ? "CHARACTER VARYING" : column.getValue());
            insert.append(insert.charAt(insert.length() - 1) == '(' ? "?" : ", ?");
        }
        try (PreparedStatement statement = connection.prepareStatement(create + ")")) {
            statement.execute();
        }
        try (PreparedStatement statement = connection.prepareStatement(insert + ")")) {
            for (MapValue<String, Object> row : table.getRows()) {
                int index = 1;
                for (String column : columns.keySet()) {
                    Object value = row.get(column);
                    boolean simple = value == null || value instanceof Number || value instanceof String || value instanceof Boolean;
                    statement.setObject(index++, simple ? value : String.valueOf(value));
                }
                statement.execute();
            }
        }
    }

    /**
     * The column type of a field type tag, or of a value when the tag is not a simple type; empty
     * when neither tells.
     */
    private static String sqlType(int tag, Object value) {
        if (tag == TypeTags.INT || tag == TypeTags.BYTE || value instanceof Long) {
            return "BIGINT";
        } else if (tag == TypeTags.FLOAT || value instanceof Double) {
            return "DOUBLE PRECISION";
        } else if (tag == TypeTags.DECIMAL || value instanceof BigDecimal) {
            return "DECFLOAT";
        } else if (tag == TypeTags.BOOLEAN || value instanceof Boolean) {
            return "BOOLEAN";
        }
        return tag == TypeTags.STRING || value != null ? "CHARACTER VARYING" : "";
    }

    /**
     * A column value as a value of the field type tag, or as the nearest value type.
     */
    private static Object toValue(Object value, int tag) {
        if (value == null) {
            return null;
        } else if (tag == TypeTags.STRING) {
            return value.toString();
        } else if (value instanceof Number) {
            Number number = (Number) value;
            if (tag == TypeTags.INT || tag == TypeTags.BYTE) {
                return number.longValue();
            } else if (tag == TypeTags.FLOAT) {
                return number.doubleValue();
            } else if (tag == TypeTags.DECIMAL || value instanceof BigDecimal) {
                return new BigDecimal(number.toString());
            }
            return value instanceof Double || value instanceof Float ? (Object) number.doubleValue() : (Object) number.longValue();
        }
        return value instanceof Boolean ? value : value.toString();
    }
}
