/*
 * Mutable holder of public fields, with an Object, a String with its _syn0 flag, and an int state.
 */
package ballerina.grpc;

public class Headers_getFrame {

    public Object _1;
	public String _2;
	public boolean _syn0;

	public int state;

}
