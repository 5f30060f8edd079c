/*
 * Drives lang.map functions through the map wrappers on a small int map. The tests check results
 * and key order, and that function arguments are called back with the caller's strand first. They
 * also check the iterator that needs the module's own init, and the KEY_NOT_FOUND panics of get
 * and remove.
 */
package ballerina.lang_map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class MapTest {

    private final Strand strand = new Strand(null);

    /**
     * A fresh map {a: 1, b: 2, c: 3} per call, since the tests mutate it. Keys keep insertion
     * order, which the order assertions rely on.
     */
    private static MapValue<String, Object> scores() {
        MapValue<String, Object> m = new MapValueImpl<>(new BMapType(BTypes.typeInt));
        m.put("a", 1L);
        m.put("b", 2L);
        m.put("c", 3L);
        return m;
    }

    /**
     * In the lambdas, a[0] is the strand, a[1] the first argument, a[2] its true flag and a[3] the
     * second argument.
     */
    private static FPValue<Object[], Object> fp(BFunction function) {
        return new FPValue<Object[], Object>(function, null);
    }

    @Test
    void mapFunctionsWorkThroughTheirWrappersAndCallTheFunctionsBack() {
        MapValue<String, Object> m = scores();
        assertEquals(3L, map.length(strand, m, true));
        assertEquals(2L, map.get(strand, m, true, "b", true));
        assertTrue(map.hasKey(strand, m, true, "c", true));
        assertFalse(map.hasKey(strand, m, true, "z", true));
        assertArrayEquals(new String[]{"a", "b", "c"}, map.keys(strand, m, true).getStringArray());
        // entries maps each key to a [key, value] array, here "b" to ["b", 2].
        assertArrayEquals(new Object[]{"b", 2L}, ((ArrayValue) map.entries(strand, m, true).get("b")).getValues());

        // map keeps the keys and their order, doubling each value: 2, 4, 6.
        MapValue doubled = map.map(strand, m, true, fp(a -> (Long) a[1] * 2), true);
        assertEquals(List.of(2L, 4L, 6L), new ArrayList<Object>(doubled.values()));
        // filter keeps the odd values 1 and 3, so only keys a and c remain.
        MapValue odd = map.filter(strand, m, true, fp(a -> (Long) a[1] % 2 == 1), true);
        assertEquals(List.of("a", "c"), new ArrayList<Object>(odd.keySet()));
        // reduce starts from 10 and adds each member: 10 + 1 + 2 + 3 = 16.
        assertEquals(16L, map.reduce(strand, m, true, fp(a -> (Long) a[1] + (Long) a[3]), true, 10L, true));
        List<Object> seen = new ArrayList<>();
        map.forEach(strand, m, true, fp(a -> {
            // The callback receives the same strand that was passed to forEach.
            assertSame(strand, a[0]);
            seen.add(a[1]);
            return null;
        }), true);
        assertEquals(List.of(1L, 2L, 3L), seen);

        // remove returns the removed value and changes m in place, leaving b and c in order.
        assertEquals(1L, map.remove(strand, m, true, "a", true));
        assertEquals(List.of("b", "c"), new ArrayList<Object>(m.keySet()));
        map.removeAll(strand, m, true);
        assertTrue(m.isEmpty());
    }

    /**
     * The iterator needs the types that the lang.map module init makes; its next gives
     * {value: member} records of that record type, then nil.
     */
    @Test
    void iteratorOfTheModuleGivesValueRecordsThenNil() {
        // init and start return nil on success. Init creates the MapIterator and record types that
        // iterator and its next use.
        assertNull(___init.ballerina_lang_map__init_(strand));
        assertNull(___init.ballerina_lang_map__start_(strand));
        ObjectValue iterator = map.iterator(strand, scores(), true);
        assertTrue(TypeChecker.checkIsType(iterator, ___init.$type$MapIterator));
        for (long expected = 1; expected <= 3; expected++) {
            MapValue<?, ?> next = (MapValue<?, ?>) iterator.call(strand, "next", new Object[0]);
            // Each next result has exactly the record type instance that the module init made.
            assertSame(___init.$type$$anonType$0, next.getType());
            assertEquals(expected, next.get("value"));
        }
        assertNull(iterator.call(strand, "next", new Object[0]));
        ___init.ballerina_lang_map__stop_(strand);
    }

    @Test
    void missingKeyPanicsInGetAndRemove() {
        MapValue<String, Object> m = scores();
        // A missing key is a panic, thrown as an ErrorValue, not a returned error.
        ErrorValue get = assertThrows(ErrorValue.class, () -> map.get(strand, m, true, "z", true));
        assertEquals(BallerinaErrors.KEY_NOT_FOUND, get.getReason());
        assertEquals("cannot find key 'z'", get.getDetailMessage());
        ErrorValue remove = assertThrows(ErrorValue.class, () -> map.remove(strand, m, true, "z", true));
        assertEquals(BallerinaErrors.KEY_NOT_FOUND, remove.getReason());
        // A failed remove leaves all three entries in place.
        assertEquals(3, m.size());
    }
}
