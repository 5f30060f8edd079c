/*
 * Public holder without methods for numbered slots mixing MapValue, String, long, boolean, Object,
 * ObjectValue and one FPValue, along with flag0, flag1 and an int state. Primitive slots begin at
 * 0 or false and reference slots at null until written.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class authenticateFromCacheFrame {
    public Object value0;
    public MapValue value1;
    public boolean flag0;
    public String value2;
    public boolean flag1;
    public Object value3;
    public MapValue value5;
    public ObjectValue value6;
    public MapValue value7;
    public String value8;
    public String value9;
    public Object value10;
    public boolean value11;
    public Object value12;
    /**
     * First of four long slots, with value17, value20 and value21; they can't hold null, so 0 is
     * their unset value.
     */
    public long value13;
    public MapValue value14;
    public Object value15;
    public String value16;
    public long value17;
    public MapValue value18;
    public String value19;
    public long value20;
    public long value21;
    public boolean value22;
    public MapValue value23;
    public MapValue value25;
    public Object value26;
    public String value27;
    public Object value28;
    public MapValue value30;
    public String value31;
    public boolean value32;
    public Object value33;
    public MapValue value34;
    public Object value36;
    public String value37;
    public Object value38;
    public MapValue value39;
    public String value40;
    /**
     * The only FPValue slot in this holder, null until assigned.
     */
    public FPValue value41;
    public Object value42;
    public ObjectValue value44;
    public MapValue value45;
    public String value46;
    public String value47;
    public Object value48;
    public int state;
}
