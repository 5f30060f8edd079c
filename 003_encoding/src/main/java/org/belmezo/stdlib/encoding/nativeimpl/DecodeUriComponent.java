package org.belmezo.stdlib.encoding.nativeimpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * Native of encoding:decodeUriComponent: decodes the percent escapes in the given charset. A '+'
 * stays a '+'; a bad escape or an unknown charset gives an error.
 */
public class DecodeUriComponent {

    public static Object decodeUriComponent(Strand strand, String uriComponent, String charset) {
        try {
            return URLDecoder.decode(uriComponent.replace("+", "%2B"), charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return BallerinaErrors.createError(EncodeUriComponent.ENCODING_ERROR,
                    "error while decoding the uri component: " + e.getMessage());
        }
    }
}
