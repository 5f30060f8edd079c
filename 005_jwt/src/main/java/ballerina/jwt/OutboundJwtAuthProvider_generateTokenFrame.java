/*
 * Wide public holder of sixty-five numbered slots, value1 through value65 with no gaps, plus an
 * int state. It has no methods or constructor, so its fields start as null, false or 0 and carry
 * whatever outside code stores, limited only by the declared Java types. Slots are mostly Object,
 * String and MapValue, with a few booleans, ObjectValue and ErrorValue slots among them.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class OutboundJwtAuthProvider_generateTokenFrame {
    public Object value1;
    public String value2;
    public String value3;
    public Object value4;
    public Object value5;
    public ObjectValue value6;
    public String value7;
    public boolean value8;
    public Object value9;
    public Object value10;
    public MapValue value11;
    public Object value12;
    public Object value13;
    public boolean value14;
    public Object value15;
    /**
     * One of four ErrorValue slots, with value25, value30 and value63; only an ErrorValue or null
     * fits here, unlike the Object slots that take any reference.
     */
    public ErrorValue value16;
    public String value17;
    public Object value18;
    public MapValue value19;
    public Object value20;
    public MapValue value21;
    public String value22;
    public Object value23;
    public Object value24;
    public ErrorValue value25;
    public Object value26;
    public String value27;
    public String value28;
    public Object value29;
    public ErrorValue value30;
    public Object value31;
    public Object value32;
    public Object value33;
    public String value34;
    public Object value35;
    public Object value36;
    public Object value37;
    public MapValue value38;
    public String value39;
    public boolean value40;
    public Object value41;
    public String value42;
    public Object value43;
    public Object value44;
    public MapValue value45;
    public Object value46;
    public String value47;
    public Object value48;
    public Object value49;
    public boolean value50;
    public String value51;
    public boolean value52;
    public Object value53;
    public String value54;
    public String value55;
    public Object value56;
    public String value57;
    public String value58;
    public String value59;
    public String value60;
    public boolean value61;
    public String value62;
    public ErrorValue value63;
    public Object value64;
    public String value65;
    /**
     * Starts at 0 on a fresh instance; any meaning or range of its values is set by the code that
     * writes it, not checked here.
     */
    public int state;
}
