/*
 * A plain holder with no methods: public mutable MapValue, Object, String, boolean and long fields
 * plus an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class ValidateCert__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _10;
    public Object _11;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public long _5;
    public MapValue _6;
    public String _7;
    public long _8;
    public MapValue _9;
    public int state;
}
