/*
 * Each getter is called with a Strand, the value and true; on success the same object comes back,
 * and on failure an ErrorValue is thrown with a reason string and a frozen detail map. Inputs come
 * either from RecordDefaultsTest.make or from open maps filled by hand, which shows that a map
 * made with an open BMapType can still pass when its keys and values fit a descriptor.
 */
package ballerina.bir;

import static ballerina.bir.RecordDefaultsTest.make;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.junit.jupiter.api.Test;

/**
 * type_narrower gives back a value of the expected type and panics with the error it builds
 * otherwise.
 */
class TypeNarrowerTest {

    @Test
    void narrowingReturnsValuesOfTheExpectedType() throws Exception {
        Strand strand = new Strand(null);
        MapValue<String, Object> variable = make("VariableDcl");
        // assertSame: narrowing hands back the argument itself, not a copy.
        assertSame(variable, type_narrower.getVariableDcl(strand, variable, true));
        MapValue<String, Object> field = make("BRecordField");
        assertSame(field, type_narrower.getRecordField(strand, field, true));
        MapValue<String, Object> typeDef = make("TypeDef");
        assertSame(typeDef, type_narrower.getTypeDef(strand, typeDef, true));
        // A plain string is accepted here: "decimal" comes back equal, whereas "integer" below
        // panics.
        assertEquals("decimal", type_narrower.getType(strand, "decimal", true));
        MapValue<String, Object> arrayType = make("BArrayType");
        assertSame(arrayType, type_narrower.getType(strand, arrayType, true));
    }

    @Test
    void narrowingOfAnotherValuePanicsWithAFrozenDetail() throws Exception {
        Strand strand = new Strand(null);
        MapValue<String, Object> name = make("Name");
        // The panic surfaces as a thrown ErrorValue; a Name record is not a VariableDcl and gets
        // the generic reason.
        ErrorValue error = assertThrows(ErrorValue.class, () -> type_narrower.getVariableDcl(strand, name, true));
        assertEquals("Invalid type", error.getReason());
        assertTrue(((MapValue<?, ?>) error.getDetails()).isFrozen());
        MapValue<String, Object> typeDef = make("TypeDef");
        // A TypeDef passed where a record field is wanted gets a reason of its own, distinct from
        // "Invalid type".
        error = assertThrows(ErrorValue.class, () -> type_narrower.getRecordField(strand, typeDef, true));
        assertEquals("Invalid record field", error.getReason());
        error = assertThrows(ErrorValue.class, () -> type_narrower.getTypeDef(strand, 7L, true));
        // getTypeDef appends the rejected value to its reason, so the long 7 appears as "7".
        assertEquals("Invalid type definition: 7", error.getReason());
        error = assertThrows(ErrorValue.class, () -> type_narrower.getType(strand, "integer", true));
        assertEquals("Invalid type", error.getReason());
        // A map of a descriptor's shape is that descriptor; with a field that no descriptor
        // declares it is none.
        MapValue<String, Object> shaped = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // "map" is the single value of BMapType's one literal field, so this map has exactly that
        // record's shape.
        shaped.put("typeName", "map");
        assertSame(shaped, type_narrower.getType(strand, shaped, true));
        // Mutating the accepted map in place shows that the check runs again on each call rather
        // than being remembered.
        shaped.put("extra", 1L);
        assertThrows(ErrorValue.class, () -> type_narrower.getType(strand, shaped, true));
    }

    @Test
    void narrowingRefusesALiteralFieldOutsideItsFiniteType() throws Exception {
        Strand strand = new Strand(null);
        MapValue<String, Object> type = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // No typeName literal in ___init holds "bogus", so no descriptor's finite type admits it.
        type.put("typeName", "bogus");
        ErrorValue error = assertThrows(ErrorValue.class, () -> type_narrower.getType(strand, type, true));
        assertEquals("Invalid type", error.getReason());
        MapValue<String, Object> variable = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // putAll copies a valid VariableDcl into an open map, so only kind differs; "BOGUS" is
        // outside its seven literals, and the reason stays the generic "Invalid type".
        variable.putAll(make("VariableDcl"));
        variable.put("kind", "BOGUS");
        error = assertThrows(ErrorValue.class, () -> type_narrower.getVariableDcl(strand, variable, true));
        assertEquals("Invalid type", error.getReason());
    }
}
