/*
 * Checks that MapUtils.handleMapStore writes a value of a record field's declared type, but throws
 * an ErrorValue in three cases: a value of another type, a key the record does not declare, and
 * any store once the map is frozen.
 */
package org.belmezo.jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.junit.jupiter.api.Test;

class MapUtilsTest {

    @Test
    void recordFieldRefusesAValueOfTheWrongTypeAndKeepsTheOldOne() {
        BRecordType type = new BRecordType("Config", new BPackage("test", "maps", ""), 0, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("port", new BField(BTypes.typeInt, "port", 1));
        // Only port is declared, so the later store to host has no field to go into.
        type.setFields(fields);
        MapValue<String, Object> config = new MapValueImpl<>(type);
        MapUtils.handleMapStore(config, "port", 9090L);
        // Storing the string 9090 into an int field fails with INVALID_UPDATE, and the earlier
        // 9090L stays in place.
        ErrorValue wrongType = assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(config, "port", "9090"));
        assertEquals(BallerinaErrors.INVALID_UPDATE, wrongType.getReason());
        assertEquals(9090L, config.get("port"));
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(config, "host", "localhost"));
        assertFalse(config.containsKey("host"));
        // After freezeDirect, even a value of the right type is refused.
        config.freezeDirect();
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(config, "port", 1L));
    }
}
