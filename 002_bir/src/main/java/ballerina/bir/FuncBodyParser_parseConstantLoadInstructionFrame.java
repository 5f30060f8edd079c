/*
 * Public-field holder with no methods for a suspended call's values and state. Its middle fields
 * cluster around single scalar slots of different types, each beside boolean, Object, ObjectValue
 * and String slots. _13 and _20 are long, _28 is int, _36 and _44 are String, _52 and _53 are
 * boolean, and _60 is the only double.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class FuncBodyParser_parseConstantLoadInstructionFrame {
    public MapValue _1;
    public MapValue _2;
    /**
     * _syn0 is a boolean between map slots and, like every field here, defaults to false until
     * assigned.
     */
    public boolean _syn0;
    public Object _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;
    public MapValue _8;
    public ObjectValue _9;
    public MapValue _10;
    public Object _11;
    public Object _12;
    public long _13;
    public boolean _14;
    public Object _15;
    public Object _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public String _19;
    public long _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public ObjectValue _25;
    public ObjectValue _26;
    public String _27;
    public int _28;
    public boolean _29;
    public Object _30;
    public Object _31;
    public Object _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public String _35;
    public String _36;
    public boolean _37;
    public Object _38;
    public Object _39;
    public Object _40;
    public ObjectValue _41;
    public ObjectValue _42;
    public String _43;
    public String _44;
    public boolean _45;
    public Object _46;
    public Object _47;
    public Object _48;
    public ObjectValue _49;
    public ObjectValue _50;
    public String _51;
    public boolean _52;
    public boolean _53;
    public Object _54;
    public Object _55;
    public Object _56;
    public ObjectValue _57;
    public ObjectValue _58;
    public String _59;
    public double _60;
    public MapValue _61;
    public MapValue _62;
    public String _63;
    public MapValue _64;
    public String _65;
    public Object _66;
    public long _67;
    public String _68;
    public MapValue _69;
    public String _70;
    public Object _71;
    public String _72;
    public Object _73;
    public MapValue _74;
    /**
     * Resume point, an int like the state fields that the init routines above switch on.
     */
    public int state;
}
