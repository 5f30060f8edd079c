/*
 * Public slots for three Object values, one String, two TableValue values, five boolean flags from
 * _syn0 to _syn4, and an int state.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.TableValue;

public class queryTableWithJoinClauseFrame {
    public Object _0;
    public String _1;
    public TableValue _2;
    public TableValue _3;
    public Object _4;
    public Object _5;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public int state;
}
