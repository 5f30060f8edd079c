/*
 * Again two Object slots, a MapValue self and an int state, with nothing beyond public fields.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.MapValue;

public class JwtTrustStoreConfig__init_Frame {
    public Object value1;
    public MapValue self;
    public Object value2;
    public int state;
}
