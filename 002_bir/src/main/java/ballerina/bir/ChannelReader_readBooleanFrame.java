/*
 * Plain record of public mutable fields with no behavior, shaped like the frames the init routines
 * above push onto strand.frames. It has numbered slots of boolean, int, long, String, ArrayValue,
 * ObjectValue, ErrorValue and Object types, plus an int state.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

public class ChannelReader_readBooleanFrame {
    public boolean _1;
    public ArrayValue _2;
    public ArrayValue _3;
    public Object _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public long _8;
    public Object _9;
    public boolean _10;
    public Object _11;
    public ArrayValue _12;
    public ArrayValue _13;
    public Object _14;
    public ArrayValue _15;
    public boolean _16;
    public Object _17;
    public ErrorValue _18;
    public ErrorValue _19;
    public Object _20;
    public ErrorValue _21;
    public ArrayValue _22;
    public int _23;
    public int _24;
    public ArrayValue _25;
    public long _26;
    public int _27;
    public int _28;
    public boolean _29;
    public int state;
}
