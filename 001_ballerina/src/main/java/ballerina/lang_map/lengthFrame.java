/*
 * Holds a long, a MapValue, one boolean flag and an int state.
 */
package ballerina.lang_map;

import org.belmezo.jvm.values.MapValue;

public class lengthFrame {
    public long _0;
    public MapValue _1;
    public boolean _syn0;
    public int state;
}
