package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Twenty-three numbered public slots plus $_self and state, with no methods. They are declared in
 * text order, so _10 to _19 and _20 to _23 come before _3. A new instance has _12 false and the
 * longs and state at 0.
 */
public class BObjectType__init_Frame {
    public MapValue $_self;
    public Object _1;
    public MapValue _10;
    public String _11;
    public boolean _12;
    public MapValue _13;
    public String _14;
    public ArrayValue _15;
    public long _16;
    public MapValue _17;
    public String _18;
    public ArrayValue _19;
    public Object _2;
    public long _20;
    public MapValue _21;
    public String _22;
    public Object _23;
    public String _3;
    public MapValue _4;
    public String _5;
    public MapValue _6;
    public MapValue _7;
    public String _8;
    public MapValue _9;
    public int state;
}
