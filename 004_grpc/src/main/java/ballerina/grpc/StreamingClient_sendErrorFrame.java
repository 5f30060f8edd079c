/*
 * Mutable holder of public fields: a long and a String, each followed by a _syn flag, plus an int
 * state.
 */
package ballerina.grpc;

public class StreamingClient_sendErrorFrame {

    public Object _1;
	public long _2;
	public boolean _syn0;

	public String _3;
	public boolean _syn1;

	public int state;

}
