package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Plain holder with only public fields, so unassigned fields stay null, false or zero.
 */
public class Listener_registerFrame {

    public Object _1;
	public ObjectValue _2;
	public boolean _syn0;

	public Object _3;
	public boolean _syn1;

	public int state;

}
