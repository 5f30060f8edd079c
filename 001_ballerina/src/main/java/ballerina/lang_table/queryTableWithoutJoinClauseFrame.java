/*
 * Holds three Object slots, a String, one TableValue, four boolean flags and an int state, with no
 * methods.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.TableValue;

public class queryTableWithoutJoinClauseFrame {
    public Object _0;
    public String _1;
    public TableValue _2;
    public Object _3;
    public Object _4;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public int state;
}
