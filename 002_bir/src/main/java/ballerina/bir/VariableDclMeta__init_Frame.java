/*
 * Holds the MapValue $_self, slots _1 to _14 and an int state; the slots are mostly String and
 * MapValue, with _11 the only long.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

public class VariableDclMeta__init_Frame {
    public MapValue $_self;
    public Object _1;
    public String _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public Object _14;
    public String _2;
    public MapValue _3;
    public String _4;
    public String _5;
    public MapValue _6;
    public String _7;
    public String _8;
    public MapValue _9;
    public int state;
}
