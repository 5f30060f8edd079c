/*
 * Plain holder of a suspended call's slots, their paired boolean flags and the state.
 */
package ballerina.grpc;

public class Caller_sendFrame {

    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public int state;
}
