/*
 * Public fields only: two Object slots, a TypedescValue slot, two flags and an int state.
 */
package ballerina.utils;

import org.belmezo.jvm.values.TypedescValue;

public class simpleValueConvertFrame {
    public Object _0;
    public TypedescValue _1;
    public Object _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
