package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

/**
 * Holds nine numbered slots, $_self and state as public fields. The class has no methods, so
 * callers set every value.
 */
public class BFiniteType__init_Frame {
    public MapValue $_self;
    public Object _1;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public MapValue _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public int state;
}
