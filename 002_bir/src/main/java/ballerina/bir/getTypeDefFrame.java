/*
 * Holds typed slots _0 to _17 with no _4 or _7, among them an ArrayValue _9, longs _10 and _12,
 * and ErrorValues _6 and _17, plus _syn0 and an int state.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class getTypeDefFrame {
    public MapValue _0;
    public Object _1;
    public long _10;
    public Object _11;
    public long _12;
    public String _13;
    public Object _14;
    public MapValue _15;
    public Object _16;
    public ErrorValue _17;
    public boolean _2;
    public Object _3;
    public Object _5;
    public ErrorValue _6;
    public String _8;
    public ArrayValue _9;
    public boolean _syn0;
    public int state;
}
