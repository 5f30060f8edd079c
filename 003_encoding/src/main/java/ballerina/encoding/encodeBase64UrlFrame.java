package ballerina.encoding;

import org.belmezo.jvm.values.ArrayValue;

/**
 * Execution Frame which is used to store the information required to resume base64 url encoding from the middle of a
 *  function, onto which this function will return.
 */
public class encodeBase64UrlFrame {
    /**
     * String, matching the cast applied to the strand's return value on resume.
     */
    public String result;
    public ArrayValue input;
    public boolean flag;
    public int state;
}
