/*
 * Holds a suspended call's saved values, its self map, and resume state.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

public class $anonType$121__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public int state;
}
