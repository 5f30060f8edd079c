package ballerina.encoding;

/**
 * Execution Frame which is used to store the information required to resume uri decoding from the middle of a function,
 * onto which this function will return. It is used inside decodeUriComponent.
 */
public class decodeUriComponentFrame {
    public Object result;
    public String uriComponent;
    public boolean flag;
    /**
     * Restored into the call's arguments on resume, so a re-entered native call sees the same
     * charset.
     */
    public String charset;
    public boolean otherFlag;
    public int state;
}
