/*
 * Bare public holder with no methods: two Object slots, a MapValue named self and an int state.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.MapValue;

public class JwtKeyStoreConfig__init_Frame {
    public Object value1;
    public MapValue self;
    public Object value2;
    public int state;
}
