/*
 * Bundles sixteen public slots of mixed types and an int state with no methods, so outside code
 * reads and writes every field directly and any checks live in that code.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class JwtValidatorConfig__init_Frame {
    public Object value1;
    public MapValue self;
    public long value2;
    public MapValue value3;
    public String value4;
    public ObjectValue value5;
    public ObjectValue value6;
    public ObjectValue value7;
    public long value8;
    public long value9;
    /**
     * The only double here; like the long slots it starts at 0.0 rather than null, so an unset
     * value looks the same as zero.
     */
    public double value10;
    public Object value11;
    public ObjectValue value12;
    public MapValue value13;
    public String value14;
    public Object value15;
    public int state;
}
