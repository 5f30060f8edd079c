/*
 * Runs the utils module's built_in_methods wrappers on a small detail map, a record of a
 * lang_annotations anonymous type holding a message string and an int array. The tests cover
 * cloning, freezing, length, iteration, conversion and stamping, then the errors that conversions
 * return and the stores that a frozen value refuses. Each test builds its own map through
 * detail(), so freezing in one test leaves the others unaffected. The last test runs init, start
 * and stop of three imported modules directly on a strand.
 */
package ballerina.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.TypedescValue;
import org.belmezo.jvm.values.XMLValue;
import org.junit.jupiter.api.Test;

class BuiltInMethodsTest {

    private final Strand strand = new Strand(null);

    private static MapValue<String, Object> detail() {
        // A new map on every call, of the record type in lang_annotations' ___init, with codes as
        // an int array, so nested freezing and deep copying can be checked.
        MapValue<String, Object> detail = new MapValueImpl<>(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
        detail.put("message", "failed");
        detail.put("codes", new ArrayValue(new Object[]{1L, 2L}, new BArrayType(BTypes.typeInt)));
        return detail;
    }

    private static TypedescValue typedesc(org.belmezo.jvm.types.BType type) {
        return new TypedescValue(type);
    }

    @Test
    void builtInMethodsWorkThroughTheirWrappers() {
        MapValue<String, Object> detail = detail();
        // clone copies deeply: a new map of the same type whose codes array is also a new object
        // with the same values.
        MapValue<?, ?> copy = (MapValue<?, ?>) built_in_methods.clone(strand, detail, true);
        assertNotSame(detail, copy);
        assertSame(detail.getType(), copy.getType());
        assertNotSame(detail.get("codes"), copy.get("codes"));
        assertEquals(2L, ((ArrayValue) copy.get("codes")).getInt(1));
        XMLValue element = XMLValue.createElement("a", null);
        assertNotSame(element, built_in_methods.clone(strand, element, true));

        assertFalse(built_in_methods.isFrozen(strand, detail, true));
        // freeze returns the same map and freezes the nested codes array with it; cloning a frozen
        // value then returns that very value.
        assertSame(detail, built_in_methods.freeze(strand, detail, true));
        assertTrue(built_in_methods.isFrozen(strand, detail, true));
        assertTrue(built_in_methods.isFrozen(strand, detail.get("codes"), true));
        assertSame(detail, built_in_methods.clone(strand, detail, true));

        // length counts map entries, 2 here, and string characters, 3 for abc.
        assertEquals(2L, built_in_methods.length(strand, detail, true));
        assertEquals(3L, built_in_methods.length(strand, "abc", true));
        // The iterator yields records whose value field holds each element in order, then null.
        Object iterator = built_in_methods.iterate(strand, detail.get("codes"), true);
        assertEquals(1L, ((MapValue<?, ?>) built_in_methods.next(strand, iterator, true)).get("value"));
        assertEquals(2L, ((MapValue<?, ?>) built_in_methods.next(strand, iterator, true)).get("value"));
        assertNull(built_in_methods.next(strand, iterator, true));

        // simpleValueConvert parses "12" to 12, turns 2.5 into the int 3 and prints 2.5 as "2.5";
        // convert turns 7 into the decimal 7.
        assertEquals(12L, built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeInt), true, "12", true));
        assertEquals(3L, built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeInt), true, 2.5, true));
        assertEquals("2.5", built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeString), true, 2.5, true));
        assertEquals(new BigDecimal("7"), built_in_methods.convert(strand, typedesc(BTypes.typeDecimal), true, 7L, true));
        // Converting to map<anydata> keeps the message, and stamping with the map's own type
        // returns the same map.
        MapValue<?, ?> converted = (MapValue<?, ?>) built_in_methods.convert(strand,
                typedesc(new BMapType(BTypes.typeAnydata)), true, detail, true);
        assertEquals("failed", converted.get("message"));
        assertSame(detail, built_in_methods.stamp(strand,
                typedesc(ballerina.lang_annotations.___init.$type$$anonType$builtin$0), true, detail, true));
    }

    @Test
    void valuesOfAnotherTypeGiveConversionErrors() {
        // Each mismatch returns an ErrorValue rather than panicking: non-numeric text to int, an
        // int to boolean, a map to string, nil to string, text with a trailing f to float, and a
        // map holding an array to map<string>.
        assertInstanceOf(ErrorValue.class,
                built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeInt), true, "twelve", true));
        assertInstanceOf(ErrorValue.class,
                built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeBoolean), true, 1L, true));
        assertInstanceOf(ErrorValue.class,
                built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeString), true, detail(), true));
        assertInstanceOf(ErrorValue.class, built_in_methods.convert(strand, typedesc(BTypes.typeString), true, null, true));
        assertInstanceOf(ErrorValue.class,
                built_in_methods.simpleValueConvert(strand, typedesc(BTypes.typeFloat), true, "1.5f", true));
        assertInstanceOf(ErrorValue.class,
                built_in_methods.convert(strand, typedesc(new BMapType(BTypes.typeString)), true, detail(), true));
        ErrorValue stamp = assertInstanceOf(ErrorValue.class,
                built_in_methods.stamp(strand, typedesc(BTypes.typeString), true, detail(), true));
        // Stamp errors carry the {ballerina}ConversionError reason.
        assertEquals("{ballerina}ConversionError", stamp.getReason());
    }

    @Test
    void frozenMapOrArrayRefusesAStore() {
        MapValue<String, Object> detail = detail();
        built_in_methods.freeze(strand, detail, true);
        // On a frozen map, put, lang.map's remove and merge each panic with INVALID_UPDATE, while
        // removing through the key set view throws UnsupportedOperationException instead.
        ErrorValue mapStore = assertThrows(ErrorValue.class, () -> detail.put("message", "changed"));
        assertEquals(BallerinaErrors.INVALID_UPDATE, mapStore.getReason());
        ErrorValue remove = assertThrows(ErrorValue.class,
                () -> ballerina.lang_map.map.remove(strand, detail, true, "message", true));
        assertEquals(BallerinaErrors.INVALID_UPDATE, remove.getReason());
        ErrorValue merge = assertThrows(ErrorValue.class, () -> detail.merge("message", "changed", (a, b) -> b));
        assertEquals(BallerinaErrors.INVALID_UPDATE, merge.getReason());
        assertThrows(UnsupportedOperationException.class, () -> detail.keySet().remove("message"));
        // The array nested in the map is frozen too, so add panics the same way, and neither value
        // was changed.
        ArrayValue codes = (ArrayValue) detail.get("codes");
        ErrorValue arrayStore = assertThrows(ErrorValue.class, () -> codes.add(0, 9L));
        assertEquals(BallerinaErrors.INVALID_UPDATE, arrayStore.getReason());
        assertEquals("failed", detail.get("message"));
        assertEquals(1L, codes.getInt(0));
    }

    /**
     * The modules that kafka and nats import: init and start end with nil, stop with nothing
     * (lang.map's, which makes the iterator types, is run in MapTest).
     */
    @Test
    void lifecycleOfImportedModules() {
        assertNull(ballerina.utils.___init.ballerina_utils__init_(strand));
        assertNull(ballerina.utils.___init.ballerina_utils__start_(strand));
        ballerina.utils.___init.ballerina_utils__stop_(strand);
        assertNull(ballerina.lang_error.___init.ballerina_lang_error__init_(strand));
        assertNull(ballerina.lang_error.___init.ballerina_lang_error__start_(strand));
        ballerina.lang_error.___init.ballerina_lang_error__stop_(strand);
        assertNull(ballerina.lang_float.___init.ballerina_lang_float__init_(strand));
        assertNull(ballerina.lang_float.___init.ballerina_lang_float__start_(strand));
        ballerina.lang_float.___init.ballerina_lang_float__stop_(strand);
    }
}
