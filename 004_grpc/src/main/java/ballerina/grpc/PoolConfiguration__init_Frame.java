/*
 * A plain holder with no methods: twenty-two numbered public fields plus $_self and state, typed
 * as maps, strings, longs and one Object, all mutable and starting at their Java defaults.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class PoolConfiguration__init_Frame {
    public MapValue $_self;
    public Object _1;
    public MapValue _10;
    public String _11;
    public String _12;
    public long _13;
    public long _14;
    public MapValue _15;
    public String _16;
    public String _17;
    public long _18;
    public long _19;
    public String _2;
    public MapValue _20;
    public String _21;
    public Object _22;
    public long _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public long _8;
    public long _9;
    public int state;
}
