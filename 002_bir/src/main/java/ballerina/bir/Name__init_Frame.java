package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

/**
 * Public fields only: $_self, five numbered slots and state, with no methods.
 */
public class Name__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public int state;
}
