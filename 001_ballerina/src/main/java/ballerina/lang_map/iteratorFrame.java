/*
 * Holds four ObjectValue slots, two MapValue slots, one Object slot, one boolean flag and an int
 * state, with no methods.
 */
package ballerina.lang_map;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class iteratorFrame {
    public ObjectValue _0;
    public MapValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _5;
    public MapValue _6;
    public Object _7;
    public boolean _syn0;
    public int state;
}
