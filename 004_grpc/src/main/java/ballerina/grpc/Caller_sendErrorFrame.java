/*
 * Holds one suspended call's values: typed slots, boolean flags paired with them, and state.
 */
package ballerina.grpc;

public class Caller_sendErrorFrame {

    public Object _1;
    public long _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public Object _5;
    public Object _6;
    public int state;
}
