/*
 * Saved locals, self map and state of $anonType$14__init_ across a yield.
 */
package ballerina.lang_table;

import org.belmezo.jvm.values.MapValue;

public class $anonType$14__init_Frame {
    public Object _1;
    public int state;
    public MapValue $_self;
    public Object _2;
}
