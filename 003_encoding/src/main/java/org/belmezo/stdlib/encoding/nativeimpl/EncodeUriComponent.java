package org.belmezo.stdlib.encoding.nativeimpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * Native of encoding:encodeUriComponent: percent-encodes the text in the given charset. A space
 * becomes %20, '*' becomes %2A and '~' stays as it is.
 */
public class EncodeUriComponent {

    /** Reason of the errors that the encoding natives return. */
    public static final String ENCODING_ERROR = "{ballerina/encoding}Error";

    public static Object encodeUriComponent(Strand strand, String uriComponent, String charset) {
        try {
            return URLEncoder.encode(uriComponent, charset).replace("+", "%20").replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return BallerinaErrors.createError(ENCODING_ERROR,
                    "error while encoding the uri component: " + e.getMessage());
        }
    }
}
