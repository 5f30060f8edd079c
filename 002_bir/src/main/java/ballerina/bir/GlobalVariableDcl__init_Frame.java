package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

/**
 * Twenty-five numbered public slots plus $_self and state, with no methods. They are declared in
 * text order, so _10 to _19 come before _2 and _20 to _25 come before _3. On a new instance _22
 * and state are 0 and the references are null.
 */
public class GlobalVariableDcl__init_Frame {
    public MapValue $_self;
    public Object _1;
    public MapValue _10;
    public String _11;
    public MapValue _12;
    public MapValue _13;
    public String _14;
    public MapValue _15;
    public MapValue _16;
    public String _17;
    public Object _18;
    public String _19;
    public Object _2;
    public MapValue _20;
    public String _21;
    public long _22;
    public MapValue _23;
    public String _24;
    public Object _25;
    public Object _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    public Object _8;
    public String _9;
    public int state;
}
