/*
 * Field layout matches maxFrame: two longs, an ArrayValue, two booleans, int state.
 */
package ballerina.lang_int;

import org.belmezo.jvm.values.ArrayValue;

public class minFrame {
    public long _0;
    public long _1;
    public ArrayValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
