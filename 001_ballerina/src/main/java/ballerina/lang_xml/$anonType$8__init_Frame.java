/*
 * A MapValue $_self slot, two Object slots and an int state field.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.MapValue;

public class $anonType$8__init_Frame {
    public MapValue $_self;
    public Object _1;
    public Object _2;
    public int state;
}
