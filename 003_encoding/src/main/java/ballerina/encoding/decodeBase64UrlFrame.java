package ballerina.encoding;

/**
 * Execution Frame which is used to store the information required to resume base64 url decoding from the middle of a
 *  function, onto which this function will return.
 */
public class decodeBase64UrlFrame {
    public Object result;
    public String input;
    public boolean flag;
    /**
     * Switch position to resume at; 0 re-enters the native decode call.
     */
    public int state;
}
