/*
 * Stores a suspended call's values in public fields and has no methods. Like the other frames, it
 * ends with an int state that marks where a resumed call continues. Fields _1 to _7 lead with a
 * String, a long, an ObjectValue, three longs and a boolean, before the mixed array, object,
 * string and error slots.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

public class ChannelReader_readStringFrame {
    public String _1;
    public long _2;
    public ObjectValue _3;
    public long _4;
    public long _5;
    public long _6;
    public boolean _7;
    public ArrayValue _8;
    public ArrayValue _9;
    public Object _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public String _13;
    public long _14;
    public Object _15;
    public boolean _16;
    public Object _17;
    public ArrayValue _18;
    public ArrayValue _19;
    public Object _20;
    public ArrayValue _21;
    public boolean _22;
    public Object _23;
    public ErrorValue _24;
    public ErrorValue _25;
    public Object _26;
    public ErrorValue _27;
    public ArrayValue _28;
    public String _29;
    public Object _30;
    public ArrayValue _31;
    public Object _32;
    public boolean _33;
    public Object _34;
    public String _35;
    public String _36;
    public Object _37;
    public String _38;
    public boolean _39;
    public Object _40;
    public ErrorValue _41;
    public ErrorValue _42;
    public Object _43;
    public ErrorValue _44;
    public String _45;
    public String _46;
    public int state;
}
