/*
 * Mutable holder of public fields, with an ArrayValue slot, a String with its _syn0 flag, and an
 * int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ArrayValue;

public class Headers_getAllFrame {

    public ArrayValue _1;
	public String _2;
	public boolean _syn0;

	public int state;

}
