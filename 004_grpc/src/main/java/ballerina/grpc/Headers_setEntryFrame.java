/*
 * Mutable holder of public fields, with two String values, each followed by a _syn flag, and an
 * int state.
 */
package ballerina.grpc;

public class Headers_setEntryFrame {

    public Object _1;
	public String _2;
	public boolean _syn0;

	public String _3;
	public boolean _syn1;

	public int state;

}
