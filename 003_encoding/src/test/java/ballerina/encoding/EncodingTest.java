/*
 * Checks the encoding functions' exact output, their round trips, and that bad escapes or unknown
 * charsets come back as ErrorValue results rather than thrown exceptions.
 */
package ballerina.encoding;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.nio.charset.StandardCharsets;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.junit.jupiter.api.Test;

/**
 * The encoding module's functions, called as a program calls them.
 */
class EncodingTest {

    @Test
    void base64UrlRoundTripIsUnpadded() {
        byte[] bytes = {(byte) 0xfb, (byte) 0xff, 0x3e, 'a'};
        String text = encoding.encodeBase64Url(new Strand(null), new ArrayValue(bytes), true);
        // Four bytes give six characters, with no '=' padding.
        assertEquals("-_8-YQ", text);
        Object decoded = encoding.decodeBase64Url(new Strand(null), text, true);
        assertArrayEquals(bytes, ((ArrayValue) decoded).getBytes());
    }

    @Test
    void base64UrlDecodeRejectsOtherText() {
        Object result = encoding.decodeBase64Url(new Strand(null), "+/8=", true);
        assertEquals("{ballerina/encoding}Error", ((ErrorValue) result).getReason());
    }

    @Test
    void uriComponentRoundTrip() {
        String text = "a b+c*~é/?";
        Object encoded = encoding.encodeUriComponent(new Strand(null), text, true, "UTF-8", true);
        // The space goes to '+' and then to %20, the literal '+' is already %2B, '*' is replaced
        // by %2A, URLEncoder's %7E is put back to '~', and é is two UTF-8 bytes.
        assertEquals("a%20b%2Bc%2A~%C3%A9%2F%3F", encoded);
        assertEquals(text, encoding.decodeUriComponent(new Strand(null), (String) encoded, true, "UTF-8", true));
        // '+' is turned into %2B before URLDecoder runs, so it survives as a plus.
        assertEquals("a+b c", encoding.decodeUriComponent(new Strand(null), "a+b%20c", true, "UTF-8", true));
        byte[] latin = "é".getBytes(StandardCharsets.ISO_8859_1);
        assertEquals("%E9", encoding.encodeUriComponent(new Strand(null), new String(latin,
                StandardCharsets.ISO_8859_1), true, "ISO-8859-1", true));
    }

    @Test
    void uriComponentErrors() {
        assertInstanceOf(ErrorValue.class,
                encoding.encodeUriComponent(new Strand(null), "a b", true, "no-such-charset", true));
        // An escape with one hex digit, or with non-hex digits, makes URLDecoder throw
        // IllegalArgumentException.
        assertInstanceOf(ErrorValue.class,
                encoding.decodeUriComponent(new Strand(null), "a%2", true, "UTF-8", true));
        assertInstanceOf(ErrorValue.class,
                encoding.decodeUriComponent(new Strand(null), "a%zz", true, "UTF-8", true));
        // This input has no escape, yet the unknown charset must still fail.
        assertInstanceOf(ErrorValue.class,
                encoding.decodeUriComponent(new Strand(null), "a", true, "no-such-charset", true));
    }
}
