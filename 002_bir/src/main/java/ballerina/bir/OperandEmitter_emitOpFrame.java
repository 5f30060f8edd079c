/*
 * Plain holder of typed slots _2 to _32, two boolean flags _syn0 and _syn1, and an int state, with
 * no methods. Fields are declared in string order, so _2 follows _19; each slot has one fixed Java
 * type, so a value stored there must match it.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class OperandEmitter_emitOpFrame {
    public String _10;
    public String _11;
    public String _12;
    public boolean _13;
    public ArrayValue _14;
    public long _15;
    public Object _16;
    public String _17;
    public long _18;
    public Object _19;
    public MapValue _2;
    public ArrayValue _20;
    public long _21;
    public Object _22;
    public String _23;
    public MapValue _24;
    public MapValue _25;
    public MapValue _26;
    public String _27;
    public String _28;
    public String _29;
    public String _3;
    public long _30;
    public Object _31;
    public Object _32;
    public String _4;
    public String _5;
    public MapValue _6;
    public MapValue _7;
    public MapValue _8;
    public String _9;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
