/*
 * Holds three TableValue slots, an ObjectValue, a String and an Object slot, one boolean flag and
 * an int state.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;

public class TableIterator___initFrame {
    public TableValue _2;
    public TableValue _3;
    public TableValue _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;
    public boolean _syn0;
    public int state;
}
