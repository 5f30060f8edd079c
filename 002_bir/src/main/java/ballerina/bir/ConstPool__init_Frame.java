package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Twenty-six numbered public slots plus $_self and state, with no methods. They are declared in
 * text order, so _10 to _19 sit between _1 and _2, and _20 to _26 between _2 and _3. The longs and
 * state start at 0.
 */
public class ConstPool__init_Frame {
    public MapValue $_self;
    public Object _1;
    public ArrayValue _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public ArrayValue _14;
    public long _15;
    public MapValue _16;
    public String _17;
    public ArrayValue _18;
    public long _19;
    public ArrayValue _2;
    public MapValue _20;
    public String _21;
    public ArrayValue _22;
    public long _23;
    public MapValue _24;
    public String _25;
    public Object _26;
    public long _3;
    public MapValue _4;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public int state;
}
