package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.types.BTableType;
import org.belmezo.jvm.types.BType;

/**
 * A table value: rows of its constraint type, in the order they were added, and one cursor that
 * hasNext, getNext and close share.
 */
public class TableValue implements RefValue {

    public static final String TABLE_OPERATION_ERROR = "{ballerina/lang.table}TableOperationError";

    private final BTableType type;
    private final List<MapValue<String, Object>> rows = new ArrayList<>();
    private int cursor;
    private volatile boolean frozen;

    public TableValue(BTableType type) {
        this.type = type;
    }

    /**
     * The type of the rows.
     */
    public BType getConstraintType() {
        return type.getConstrainedType();
    }

    public List<MapValue<String, Object>> getRows() {
        return Collections.unmodifiableList(rows);
    }

    /**
     * Adds a row: nil, or an error when the table is frozen or the row is not of its row type.
     */
    public synchronized ErrorValue addRow(MapValue<String, Object> row) {
        if (frozen) {
            return BallerinaErrors.createInvalidUpdateError();
        } else if (!TypeChecker.checkIsType(row, type.getConstrainedType())) {
            return BallerinaErrors.createError(TABLE_OPERATION_ERROR, "row of type '" + TypeChecker.getType(row)
                    + "' does not belong to table of '" + type.getConstrainedType() + "'");
        }
        rows.add(row);
        return null;
    }

    /**
     * Removes the rows the predicate accepts and tells how many they were.
     */
    public synchronized long removeRows(Predicate<MapValue<String, Object>> predicate) {
        if (frozen) {
            throw BallerinaErrors.createInvalidUpdateError();
        }
        int before = rows.size();
        for (int i = 0; i < rows.size(); i++) {
            if (predicate.test(rows.get(i))) {
                rows.remove(i);
                if (i < cursor) {
                    cursor--;
                }
                i--;
            }
        }
        return before - rows.size();
    }

    public synchronized boolean hasNext() {
        return cursor < rows.size();
    }

    /**
     * The row at the cursor, which then moves on; an error past the last row.
     */
    public synchronized MapValue<String, Object> getNext() {
        if (cursor >= rows.size()) {
            throw BallerinaErrors.createError(TABLE_OPERATION_ERROR, "no more rows in the table");
        }
        return rows.get(cursor++);
    }

    /**
     * Puts the cursor back before the first row.
     */
    public synchronized void close() {
        cursor = 0;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public synchronized void freezeDirect() {
        frozen = true;
        rows.forEach(MapValue::freezeDirect);
    }

    @Override
    public String toString() {
        return "table " + rows;
    }
}
