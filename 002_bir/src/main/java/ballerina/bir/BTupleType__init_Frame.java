package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

/**
 * Ten numbered public slots plus $_self and state, with no methods. They are declared in text
 * order, so _10 follows _1.
 */
public class BTupleType__init_Frame {
    public MapValue $_self;
    public Object _1;
    public Object _10;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public Object _7;
    public MapValue _8;
    public String _9;
    public int state;
}
