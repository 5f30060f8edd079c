/*
 * Public field holder with an int state and slots typed Object, FPValue, MapValue and String. The
 * numbering goes from _0 to _2 with no _1 slot, and every reference slot starts null until
 * assigned.
 */
package ballerina.module_push;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class ballerina_module_push__init_Frame {

    public int state;

    // Variables
    public Object _0;
    public Object _2;
    public FPValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;

}
