package org.belmezo.stdlib.encoding.nativeimpl;

import java.util.Base64;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * Native of encoding:decodeBase64Url: the bytes of base64url text (padded or not), or an error
 * when the text is not base64url.
 */
public class DecodeBase64Url {

    public static Object decodeBase64Url(Strand strand, String input) {
        try {
            return new ArrayValue(Base64.getUrlDecoder().decode(input));
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError(EncodeUriComponent.ENCODING_ERROR,
                    "input is not a valid base64url value: " + e.getMessage());
        }
    }
}
