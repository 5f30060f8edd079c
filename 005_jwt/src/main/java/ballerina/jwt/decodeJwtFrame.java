/*
 * Public holder without methods: a String value1, then ArrayValue, MapValue, Object, boolean and
 * long slots, two ErrorValue slots (value15 and value56), flag0 and an int state. Reference slots
 * start null and the five longs start at 0.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class decodeJwtFrame {
    public Object value0;
    public String value1;
    public boolean flag0;
    public ArrayValue value2;
    public ArrayValue value3;
    public Object value4;
    public String value5;
    public boolean value7;
    public Object value8;
    public ArrayValue value9;
    public Object value11;
    public boolean value13;
    public Object value14;
    /**
     * First of the two ErrorValue slots; only an ErrorValue or null can be stored here.
     */
    public ErrorValue value15;
    public Object value17;
    public MapValue value20;
    public MapValue value21;
    public Object value22;
    public ArrayValue value23;
    public boolean value25;
    public Object value26;
    public ArrayValue value27;
    public Object value29;
    public ArrayValue value31;
    public long value32;
    public Object value33;
    public ArrayValue value35;
    public long value36;
    public Object value37;
    public Object value39;
    public MapValue value40;
    public MapValue value41;
    public MapValue value43;
    public MapValue value44;
    public Object value45;
    public MapValue value46;
    public boolean value48;
    public Object value49;
    public MapValue value50;
    public Object value52;
    public boolean value54;
    public Object value55;
    public ErrorValue value56;
    public Object value58;
    /**
     * From here the tail alternates long and MapValue, value62 through value66, and ends on a
     * long.
     */
    public long value62;
    public MapValue value63;
    public long value64;
    public MapValue value65;
    public long value66;
    public int state;
}
