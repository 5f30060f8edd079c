/*
 * Mutable holder of public fields, where serviceType and name are each paired with a boolean
 * ...Provided flag, plus an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Listener_registerFrame {

    public Object _1;
	public ObjectValue serviceType;
	public boolean serviceTypeProvided;

	public Object name;
	public boolean nameProvided;

	public int state;

}
