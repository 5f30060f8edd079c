/*
 * Field for field the same layout as JwtKeyStoreConfig__init_Frame, and likewise with no methods.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.MapValue;

public class JwtPayload__init_Frame {
    public Object value1;
    public MapValue self;
    public Object value2;
    public int state;
}
