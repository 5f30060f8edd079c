/*
 * Calls lang.int functions through the int_ wrappers, each argument followed by true. The tests
 * check results, signed hex text, overflow panics, and the error values returned for unparsable
 * text.
 */
package ballerina.lang_int;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.junit.jupiter.api.Test;

class IntTest {

    private final Strand strand = new Strand(null);

    /**
     * The members must be boxed Longs for an int[] value.
     */
    private static ArrayValue ints(Object... values) {
        return new ArrayValue(values, new BArrayType(BTypes.typeInt));
    }

    @Test
    void intFunctionsComputeThroughTheirWrappers() {
        assertEquals(7L, int_.abs(strand, -7L, true));
        assertEquals(6L, int_.sum(strand, ints(1L, 2L, 3L), true));
        // max and min take a first int plus an array of the rest: over 4, 9 and -2 they give 9 and
        // -2. With an empty rest, the first int is the answer.
        assertEquals(9L, int_.max(strand, 4L, true, ints(9L, -2L), true));
        assertEquals(-2L, int_.min(strand, 4L, true, ints(9L, -2L), true));
        assertEquals(4L, int_.max(strand, 4L, true, ints(), true));
        assertEquals(-42L, int_.fromString(strand, "-42", true));
        // Hex is lowercase with no 0x prefix.
        assertEquals("ff", int_.toHexString(strand, 255L, true));
        assertEquals(255L, int_.fromHexString(strand, "FF", true));
    }

    /**
     * A negative number is written with a sign and read back the same way, down to the smallest
     * int; a result out of the int range panics.
     */
    @Test
    void negativeHexRoundTripsAndOverflowPanics() {
        // Negatives get a sign and a magnitude, not two's complement, which would give
        // ffffffffffffff01 for -255.
        assertEquals("-ff", int_.toHexString(strand, -255L, true));
        // Long.MIN_VALUE is written "-8000000000000000", whose magnitude exceeds Long.MAX_VALUE,
        // yet it still reads back exactly.
        assertEquals(Long.MIN_VALUE, int_.fromHexString(strand, int_.toHexString(strand, Long.MIN_VALUE, true), true));
        // Overflow is a panic, thrown as an ErrorValue, not a returned error. abs(Long.MIN_VALUE)
        // panics because no positive long exists for it.
        ErrorValue overflow = assertThrows(ErrorValue.class, () -> int_.sum(strand, ints(Long.MAX_VALUE, 1L), true));
        assertEquals("{ballerina}NumberOverflow", overflow.getReason());
        assertThrows(ErrorValue.class, () -> int_.abs(strand, Long.MIN_VALUE, true));
    }

    @Test
    void textThatIsNoIntGivesAnErrorValue() {
        // Text beyond the long range, like the twenty nines here, is a parse error value rather
        // than an overflow panic.
        for (String text : new String[]{"12a", "", "1.0", "99999999999999999999"}) {
            ErrorValue error = assertInstanceOf(ErrorValue.class, int_.fromString(strand, text, true), text);
            assertEquals("{ballerina/lang.int}NumberParsingError", error.getReason());
        }
        // fromHexString rejects a 0x prefix.
        assertInstanceOf(ErrorValue.class, int_.fromHexString(strand, "0xff", true));
    }
}
