/*
 * Only public fields: a map, a string, a function value, another map and state.
 */
package ballerina.nats;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class $annot_func$3Frame {
    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public int state;
}
