package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Seventeen numbered public slots plus $_self and state, with no methods. They are declared in
 * text order, so _10 to _17 sit between _1 and _2. A new instance has _6 and state at 0.
 */
public class BasicBlock__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _10;
    public MapValue _11;
    public String _12;
    public Object _13;
    public String _14;
    public MapValue _15;
    public String _16;
    public Object _17;
    public MapValue _2;
    public MapValue _3;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public MapValue _7;
    public String _8;
    public MapValue _9;
    public int state;
}
