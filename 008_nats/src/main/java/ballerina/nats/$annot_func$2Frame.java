/*
 * Only public fields: a map, a string, a value, a flag and state.
 */
package ballerina.nats;

import org.belmezo.jvm.values.MapValue;

public class $annot_func$2Frame {
    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
