package ballerina.encoding;

/**
 * Execution Frame which is used to store the information required to resume uri encoding from the middle of a function,
 * onto which this function will return. It is used inside encodeUriComponent.
 */
public class encodeUriComponentFrame {
    public Object result;
    public String uriComponent;
    public boolean flag;
    public String charset;
    public boolean otherFlag;
    /**
     * Resume position; 0 re-enters the native encode call and reads any blocked result.
     */
    public int state;
}
