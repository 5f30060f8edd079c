/*
 * Mutable holder of public fields: a MapValue named $_self, several map, string, long and object
 * slots, and an int state. It declares no methods or checks.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class ListenerConfiguration__init_Frame {

    public Object _1;
	public MapValue $_self;

	public String _2;
	public MapValue _3;

	public String _4;
	public Object _5;

	public Object _6;
	public MapValue _7;
	public String _8;
	public long _9;
	public MapValue _10;
	public String _11;
	public Object _12;

	public int state;

}
