/*
 * Holds an Object slot, a TableValue slot, one boolean and an int state.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.TableValue;

public class getNextFrame {
    public Object _0;
    public TableValue _1;
    public boolean _syn0;
    public int state;
}
