/*
 * A plain holder with no methods: public mutable MapValue, Object, String and boolean fields plus
 * an int state, each starting at its Java default.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class GrpcServiceConfig__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _10;
    public Object _11;
    public String _2;
    public MapValue _3;
    public String _4;
    public boolean _5;
    public MapValue _6;
    public String _7;
    public boolean _8;
    public MapValue _9;
    public int state;
}
