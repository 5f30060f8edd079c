/*
 * A double slot, an ArrayValue slot, one boolean and an int state.
 */
package ballerina.lang_float;

import org.belmezo.jvm.values.ArrayValue;

public class minFrame {
    public double _0;
    public ArrayValue _1;
    public boolean _syn0;
    public int state;
}
