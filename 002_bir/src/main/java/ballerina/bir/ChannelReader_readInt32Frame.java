/*
 * Field-only holder for saved locals and a resume state, like the init frames above. Every field
 * is public and starts at its Java default of 0, false or null until assigned.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

public class ChannelReader_readInt32Frame {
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
    public ArrayValue _23;
    public long _24;
    public int state;
}
