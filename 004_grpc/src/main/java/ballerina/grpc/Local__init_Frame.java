/*
 * A plain holder with no methods: public mutable MapValue, Object, String and long fields plus an
 * int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class Local__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _2;
    public MapValue _3;
    public String _4;
    public long _5;
    public MapValue _6;
    public String _7;
    public Object _8;
    public int state;
}
