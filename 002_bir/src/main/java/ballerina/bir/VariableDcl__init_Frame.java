/*
 * Holds the MapValue $_self, slots _1 to _21 and an int state, with no methods; every slot is a
 * String, MapValue or Object, with no numeric or boolean slot.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

public class VariableDcl__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _10;
    public MapValue _11;
    public MapValue _12;
    public String _13;
    public MapValue _14;
    public MapValue _15;
    public String _16;
    public Object _17;
    public String _18;
    public MapValue _19;
    public Object _2;
    public String _20;
    public Object _21;
    public String _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public Object _7;
    public String _8;
    public MapValue _9;
    public int state;
}
