/*
 * Checks TypeChecker.checkIsType and checkCast on records, unions, finite types and error types. A
 * record type accepts a map built for it. It also accepts, structurally, a map whose entries fit
 * its fields and its rest type. checkCast hands back the value on success and throws an ErrorValue
 * otherwise.
 */
package org.belmezo.jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.junit.jupiter.api.Test;

class TypeCheckerTest {

    private static final BPackage PKG = new BPackage("test", "types", "");

    /**
     * Built fresh on each call, so setting restFieldType in one test leaves other Point types
     * without a rest type.
     */
    private static BRecordType pointType() {
        BRecordType type = new BRecordType("Point", PKG, 0, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("x", new BField(BTypes.typeInt, "x", 257));
        fields.put("label", new BField(BTypes.typeString, "label", 8193));
        type.setFields(fields);
        return type;
    }

    @Test
    void recordsMatchByTheirOwnTypeOrByTheirFields() {
        BRecordType point = pointType();
        MapValue<String, Object> own = new MapValueImpl<>(point);
        assertTrue(TypeChecker.checkIsType(own, point));
        // A value of BMapType over any carries no Point type, so it can only match through its
        // keys and values.
        MapValue<String, Object> shaped = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        shaped.put("x", 3L);
        // x is present and label is absent, which the record allows.
        assertTrue(TypeChecker.checkIsType(shaped, point));
        shaped.put("label", 4L);
        assertFalse(TypeChecker.checkIsType(shaped, point), "optional field of the wrong type");
        shaped.remove("label");
        shaped.put("extra", "z");
        assertFalse(TypeChecker.checkIsType(shaped, point), "closed record takes no other field");
        // With a string rest type, the extra string entry is accepted.
        point.restFieldType = BTypes.typeString;
        assertTrue(TypeChecker.checkIsType(shaped, point));
        // checkCast returns the same instance, not a converted copy.
        assertSame(shaped, TypeChecker.checkCast(shaped, point));
        shaped.remove("x");
        assertFalse(TypeChecker.checkIsType(shaped, point), "required field missing");
        assertThrows(ErrorValue.class, () -> TypeChecker.checkCast(shaped, point));
    }

    @Test
    void unionsAndFiniteTypes() {
        Set<Object> values = new LinkedHashSet<>();
        values.add("AUTO");
        values.add("NONE");
        // The finite type holds exactly the strings AUTO and NONE. OTHER is a string but not one
        // of them, and 1.5 is a float, which none of the three members takes.
        BFiniteType mode = new BFiniteType("Mode", values, 6);
        BType union = new BUnionType(new BType[]{mode, BTypes.typeInt, BTypes.typeNull}, 0);
        assertTrue(TypeChecker.checkIsType("AUTO", union));
        assertTrue(TypeChecker.checkIsType(5L, union));
        assertTrue(TypeChecker.checkIsType(null, union));
        assertFalse(TypeChecker.checkIsType("OTHER", union));
        assertFalse(TypeChecker.checkIsType(1.5, union));
        assertEquals("NONE", TypeChecker.checkCast("NONE", mode));
        ErrorValue error = assertThrows(ErrorValue.class, () -> TypeChecker.checkCast("OTHER", mode));
        assertEquals(BallerinaErrors.TYPE_CAST_ERROR, error.getReason());
        // A float such as 2.0 is not taken by the int member, so the cast fails.
        assertThrows(ErrorValue.class, () -> TypeChecker.checkCast(2.0, union));
    }

    @Test
    void namedErrorTypesTakeErrorsByReasonAndAnyIsNoError() {
        Set<Object> reasons = new LinkedHashSet<>();
        reasons.add("{test}Failure");
        // The reason type is a finite type with a single value, so only errors with that exact
        // reason match Failure.
        BErrorType failure = new BErrorType("Failure", PKG, new BFiniteType("$reason", reasons, 6));
        ErrorValue matching = new ErrorValue("{test}Failure", null);
        ErrorValue other = new ErrorValue("{test}Other", null);
        assertTrue(TypeChecker.checkIsType(matching, failure));
        assertFalse(TypeChecker.checkIsType(other, failure));
        // The plain error type takes any reason, while any excludes errors.
        assertTrue(TypeChecker.checkIsType(other, BTypes.typeError));
        assertFalse(TypeChecker.checkIsType(other, BTypes.typeAny));
        // The cast to the union succeeds through its Failure member and returns the same error.
        assertSame(matching, TypeChecker.checkCast(matching, new BUnionType(new BType[]{failure, BTypes.typeNull}, 0)));
    }
}
