/*
 * Holds an Object slot, a MapValue, an FPValue, two boolean flags and an int state.
 */
package ballerina.lang_map;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class forEachFrame {
    public Object _0;
    public MapValue _1;
    public FPValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
