/*
 * Holder with no logic: object and string slots, a boolean for each _syn field, and the state.
 */
package ballerina.grpc;

public class Client_blockingExecuteFrame {

    public Object _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public Object _5;
    public Object _6;
    public int state;
}
