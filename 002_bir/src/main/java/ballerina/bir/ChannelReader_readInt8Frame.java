/*
 * Field-only holder of numbered public slots plus state. It matches the readInt32 frame through
 * _22 and differs only in its tail, where _23 is long, _24 ArrayValue, _25 long and _26 int.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

public class ChannelReader_readInt8Frame {
    public long _1;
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
    public long _23;
    public ArrayValue _24;
    public long _25;
    public int _26;
    public int state;
}
