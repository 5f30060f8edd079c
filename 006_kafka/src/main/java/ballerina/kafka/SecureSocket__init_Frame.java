/*
 * A method-less holder pairing a map value, $_self, with an int state.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.MapValue;

public class SecureSocket__init_Frame {
    public MapValue $_self;
    public int state;
}
