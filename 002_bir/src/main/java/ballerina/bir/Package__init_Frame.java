/*
 * Holds the MapValue $_self, typed slots _1 to _27 and an int state, with no methods. The slots
 * are mostly ArrayValue, long, MapValue and String, with _27 an Object, and they are listed in
 * string order, so _2 sits after _19.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class Package__init_Frame {
    public MapValue $_self;
    public Object _1;
    public ArrayValue _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public MapValue _14;
    public MapValue _15;
    public String _16;
    public MapValue _17;
    public MapValue _18;
    public String _19;
    public ArrayValue _2;
    public ArrayValue _20;
    public long _21;
    public MapValue _22;
    public String _23;
    public MapValue _24;
    public MapValue _25;
    public String _26;
    public Object _27;
    public long _3;
    public MapValue _4;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public int state;
}
