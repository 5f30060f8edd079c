/*
 * Small public holder: Object value1, MapValue value2, flag0, Object value3 and an int state, with
 * no methods.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.MapValue;

public class OutboundJwtAuthProvider_inspectFrame {
    public Object value1;
    public MapValue value2;
    public boolean flag0;
    public Object value3;
    public int state;
}
