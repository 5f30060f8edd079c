/*
 * Holds slots _0 to _12 with no _4 or _7; _0 is an untyped Object, _6 and _12 are ErrorValues,
 * plus _syn0 and state.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class getTypeFrame {
    public Object _0;
    public Object _1;
    public MapValue _10;
    public Object _11;
    public ErrorValue _12;
    public boolean _2;
    public Object _3;
    public Object _5;
    public ErrorValue _6;
    public String _8;
    public Object _9;
    public boolean _syn0;
    public int state;
}
