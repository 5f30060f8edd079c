/*
 * A plain holder with no methods: public mutable MapValue, Object, String, ArrayValue and long
 * fields plus an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class Protocols__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _2;
    public MapValue _3;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public int state;
}
