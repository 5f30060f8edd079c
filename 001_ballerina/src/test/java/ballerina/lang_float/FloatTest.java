/*
 * Calls every lang.float function through its generated wrapper in float_, where each argument is
 * followed by true. Three tests check ordinary results, the edge choices for ties, empty arrays,
 * NaN and short hex text, and the NumberParsingError values that unparsable text gives.
 */
package ballerina.lang_float;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.junit.jupiter.api.Test;

class FloatTest {

    private final Strand strand = new Strand(null);

    /**
     * The members must be boxed Doubles, since the array's type is float[].
     */
    private static ArrayValue floats(Object... values) {
        return new ArrayValue(values, new BArrayType(BTypes.typeFloat));
    }

    @Test
    void everyFunctionOfFloatComputesThroughItsWrapper() {
        assertEquals(2.5, float_.abs(strand, -2.5, true));
        assertEquals(3.0, float_.sqrt(strand, 9.0, true));
        // cbrt and tan are compared within 1e-12 because their results need not be exact. The
        // other expectations are exact.
        assertEquals(3.0, float_.cbrt(strand, 27.0, true), 1e-12);
        assertEquals(8.0, float_.pow(strand, 2.0, true, 3.0, true));
        assertEquals(Math.E, float_.exp(strand, 1.0, true));
        assertEquals(1.0, float_.log(strand, Math.E, true));
        assertEquals(3.0, float_.log10(strand, 1000.0, true));
        assertEquals(1.0, float_.sin(strand, Math.PI / 2, true));
        assertEquals(1.0, float_.cos(strand, 0.0, true));
        assertEquals(1.0, float_.tan(strand, Math.PI / 4, true), 1e-12);
        assertEquals(0.0, float_.acos(strand, 1.0, true));
        assertEquals(Math.PI / 2, float_.asin(strand, 1.0, true));
        assertEquals(Math.PI / 4, float_.atan(strand, 1.0, true));
        assertEquals(Math.PI / 2, float_.atan2(strand, 1.0, true, 0.0, true));
        assertEquals(Math.sinh(1.0), float_.sinh(strand, 1.0, true));
        assertEquals(Math.cosh(1.0), float_.cosh(strand, 1.0, true));
        assertEquals(Math.tanh(1.0), float_.tanh(strand, 1.0, true));
        assertEquals(-3.0, float_.floor(strand, -2.5, true));
        assertEquals(-2.0, float_.ceiling(strand, -2.5, true));
        assertEquals(3.0, float_.round(strand, 2.7, true));
        // Over [2.0, -1.0, 0.5], min is -1.0, max is 2.0 and the sum is 2.0 - 1.0 + 0.5 = 1.5.
        assertEquals(-1.0, float_.min(strand, floats(2.0, -1.0, 0.5), true));
        assertEquals(2.0, float_.max(strand, floats(2.0, -1.0, 0.5), true));
        assertEquals(1.5, float_.sum(strand, floats(2.0, -1.0, 0.5), true));
        assertTrue(float_.isNaN(strand, Double.NaN, true));
        assertTrue(float_.isInfinite(strand, Double.NEGATIVE_INFINITY, true));
        assertTrue(float_.isFinite(strand, 1.0, true));
        assertFalse(float_.isFinite(strand, Double.NaN, true));
        assertEquals(-1500.0, float_.fromString(strand, "-1.5e3", true));
        // 3.0 is 1.5 × 2^1, and 1.5 has the hex fraction 1.8, hence "0x1.8p1".
        assertEquals("0x1.8p1", float_.toHexString(strand, 3.0, true));
        assertEquals(3.0, float_.fromHexString(strand, "0x1.8p1", true));
        // 0x3FF0000000000000 is the IEEE 754 double pattern of 1.0: sign 0, biased exponent 1023,
        // zero fraction.
        assertEquals(0x3FF0000000000000L, float_.toBitsInt(strand, 1.0, true));
        assertEquals(1.0, float_.fromBitsInt(strand, 0x3FF0000000000000L, true));
    }

    /**
     * The choices that no file fixes: ties round to even, the empty max and min are the
     * infinities, a NaN member wins, and hex text may omit the exponent.
     */
    @Test
    void roundingTiesEmptyListsAndHexWithoutExponent() {
        // Ties go to the even neighbour, so 2.5 gives 2.0 and -3.5 gives -4.0. Math.round would
        // give 3 and -3.
        assertEquals(2.0, float_.round(strand, 2.5, true));
        assertEquals(-4.0, float_.round(strand, -3.5, true));
        // The empty max is negative infinity and the empty min is positive infinity, the
        // identities of each operation.
        assertEquals(Double.NEGATIVE_INFINITY, float_.max(strand, floats(), true));
        assertEquals(Double.POSITIVE_INFINITY, float_.min(strand, floats(), true));
        // One NaN member makes the max NaN, even beside 1.0.
        assertTrue(Double.isNaN(float_.max(strand, floats(1.0, Double.NaN), true)));
        // "-0xA" has no p exponent and still reads as -10.0.
        assertEquals(-10.0, float_.fromHexString(strand, "-0xA", true));
        // assertEquals counts NaN as equal to NaN, so this checks that "NaN" parses.
        assertEquals(Double.NaN, float_.fromString(strand, "NaN", true));
    }

    @Test
    void textThatIsNoNumberGivesAnErrorValue() {
        // Double.parseDouble accepts " 1.0", "1.0d" and "0x1p3", but fromString rejects them too,
        // along with "abc", "" and "1e".
        for (String text : new String[]{"abc", "", " 1.0", "1.0d", "0x1p3", "1e"}) {
            ErrorValue error = assertInstanceOf(ErrorValue.class, float_.fromString(strand, text, true), text);
            assertEquals("{ballerina/lang.float}NumberParsingError", error.getReason());
            // The detail message quotes the rejected text as given, including the empty and
            // space-led cases.
            assertEquals("'string' value '" + text + "' cannot be converted to 'float'", error.getDetailMessage());
        }
        // Each text here is rejected: no 0x prefix, no digits, a non-hex digit, or a missing
        // leading 0.
        for (String text : new String[]{"1.5", "0x", "0xG", "x1p1"}) {
            assertInstanceOf(ErrorValue.class, float_.fromHexString(strand, text, true), text);
        }
    }
}
