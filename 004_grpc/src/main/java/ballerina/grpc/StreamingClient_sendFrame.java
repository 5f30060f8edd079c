/*
 * A plain holder with no methods: an Object, a boolean and an int state.
 */
package ballerina.grpc;

public class StreamingClient_sendFrame {
    public Object _2;
    public boolean _syn0;
    public int state;
}
