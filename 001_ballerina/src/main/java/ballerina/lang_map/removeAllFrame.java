/*
 * One Object slot, one MapValue slot, a boolean flag and an int state.
 */
package ballerina.lang_map;

import org.belmezo.jvm.values.MapValue;

public class removeAllFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public int state;
}
