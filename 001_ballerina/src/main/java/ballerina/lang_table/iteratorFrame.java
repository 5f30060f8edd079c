/*
 * Holds two Object slots, two TableValue slots, three ObjectValue slots, one boolean flag and an
 * int state, with no methods.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;

public class iteratorFrame {
    public Object _0;
    public TableValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _5;
    public TableValue _6;
    public Object _7;
    public boolean _syn0;
    public int state;
}
