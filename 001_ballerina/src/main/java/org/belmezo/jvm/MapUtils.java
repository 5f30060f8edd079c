package org.belmezo.jvm;

import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValue;

/**
 * Stores into maps and records.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Stores value under key, replacing any value there. Panics with an error when the value does
     * not belong to the record field's type (or the rest field type), or to the map's constraint.
     */
    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue mapValue, String key, Object value) {
        BType type = mapValue.getType();
        BType expected = null;
        if (type instanceof BRecordType) {
            BRecordType recordType = (BRecordType) type;
            BField field = recordType.getFields().get(key);
            expected = field != null ? field.type : recordType.restFieldType;
            if (field == null && expected == null) {
                throw BallerinaErrors.createError(BallerinaErrors.KEY_NOT_FOUND,
                        "invalid field access: field '" + key + "' not found in record type '" + type.getName() + "'");
            }
        } else if (type instanceof BMapType) {
            expected = ((BMapType) type).getConstrainedType();
        }
        if (expected != null && !TypeChecker.checkIsType(value, expected)) {
            throw BallerinaErrors.createError(BallerinaErrors.INVALID_UPDATE, "invalid value for field '" + key
                    + "': expected value of type '" + expected + "', found '" + TypeChecker.getType(value) + "'");
        }
        mapValue.put(key, value);
    }
}
