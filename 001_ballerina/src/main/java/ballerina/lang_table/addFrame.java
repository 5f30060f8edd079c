/*
 * Holds an Object slot, a TableValue, a MapValue, two boolean flags and an int state.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.TableValue;

public class addFrame {
    public Object _0;
    public TableValue _1;
    public MapValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
