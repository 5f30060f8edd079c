/*
 * Holds an Object, a TableValue and an FPValue slot, two boolean flags and an int state.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.TableValue;

public class removeFrame {
    public Object _0;
    public TableValue _1;
    public FPValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
