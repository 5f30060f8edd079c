/*
 * Public holder with no methods: Object value0, then four runs of five slots, each typed Object,
 * FPValue, MapValue, MapValue, String, covering value2 through value21, and an int state. Since
 * every run has the same type order, fields at the same position in different runs take the same
 * kinds of values.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class ballerina_jwt__init_Frame {
    public Object value0;
    public Object value2;
    public FPValue value3;
    public MapValue value4;
    public MapValue value5;
    public String value6;
    public Object value7;
    public FPValue value8;
    public MapValue value9;
    public MapValue value10;
    public String value11;
    public Object value12;
    public FPValue value13;
    public MapValue value14;
    public MapValue value15;
    public String value16;
    public Object value17;
    public FPValue value18;
    public MapValue value19;
    public MapValue value20;
    public String value21;
    public int state;
}
