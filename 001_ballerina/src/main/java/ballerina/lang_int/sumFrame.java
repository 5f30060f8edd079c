/*
 * Holds one long, one ArrayValue, a boolean flag and an int state.
 */
package ballerina.lang_int;

import org.belmezo.jvm.values.ArrayValue;

public class sumFrame {
    public long _0;
    public ArrayValue _1;
    public boolean _syn0;
    public int state;
}
