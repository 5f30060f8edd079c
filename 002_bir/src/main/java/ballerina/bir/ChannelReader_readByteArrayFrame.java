/*
 * Holds a suspended call's values as public fields with no methods, in the same pattern as the
 * init frames above. Among the ChannelReader frames, only this one has a MapValue slot.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class ChannelReader_readByteArrayFrame {
    public ArrayValue _1;
    public long _2;
    /**
     * _syn0 sits between numbered slots and is read and written by name like them, so field order
     * has no effect on saving or restoring.
     */
    public boolean _syn0;
    public ArrayValue _3;
    public ArrayValue _4;
    public Object _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public String _8;
    public long _9;
    public Object _10;
    public boolean _11;
    public Object _12;
    public ArrayValue _13;
    public ArrayValue _14;
    public Object _15;
    public ArrayValue _16;
    public boolean _17;
    public Object _18;
    public ErrorValue _19;
    public ErrorValue _20;
    public Object _21;
    public ErrorValue _22;
    public ArrayValue _23;
    public long _24;
    public long _25;
    public ArrayValue _26;
    public long _27;
    public boolean _28;
    public ErrorValue _29;
    public ErrorValue _30;
    public String _31;
    public String _32;
    public Object _33;
    public long _34;
    public String _35;
    public String _36;
    public String _37;
    public String _38;
    public Object _39;
    public MapValue _40;
    public Object _41;
    public ErrorValue _42;
    public ArrayValue _43;
    public int state;
}
