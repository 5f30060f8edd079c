/*
 * Public holder without methods for many numbered slots typed Object, MapValue, String, boolean
 * and ArrayValue, with flag0 and an int state. Long stretches repeat the same type sequence, noted
 * below, so fields at matching positions in those stretches take the same kinds of values. The
 * numbering skips some indices, so go by the names, not by field order.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class buildHeaderStringFrame {
    public Object value0;
    public MapValue value1;
    public boolean flag0;
    public MapValue value2;
    public MapValue value4;
    /**
     * Two adjacent boolean slots, value5 and value6, both false on a new instance.
     */
    public boolean value5;
    public boolean value6;
    public String value7;
    public Object value9;
    public MapValue value11;
    public String value12;
    public boolean value13;
    public Object value14;
    public Object value15;
    public Object value16;
    public Object value17;
    /**
     * value18 to value26, value27 to value35 and value36 to value44 share one nine-slot type
     * order: String, boolean, Object, String, MapValue, String, then three Objects; value45 to
     * value50 start it again, but value51 is a String.
     */
    public String value18;
    public boolean value19;
    public Object value20;
    public String value21;
    public MapValue value22;
    public String value23;
    public Object value24;
    public Object value25;
    public Object value26;
    public String value27;
    public boolean value28;
    public Object value29;
    public String value30;
    public MapValue value31;
    public String value32;
    public Object value33;
    public Object value34;
    public Object value35;
    public String value36;
    public boolean value37;
    public Object value38;
    public String value39;
    public MapValue value40;
    public String value41;
    public Object value42;
    public Object value43;
    public Object value44;
    public String value45;
    public boolean value46;
    public Object value47;
    public String value48;
    public MapValue value49;
    public String value50;
    public String value51;
    public Object value53;
    /**
     * value55 to value64 and value66 to value75 share a ten-slot order: MapValue, String, boolean,
     * two Objects, String, Object, MapValue, String, Object; from value77 the same order holds
     * until value86, which is a String.
     */
    public MapValue value55;
    public String value56;
    public boolean value57;
    public Object value58;
    public Object value59;
    public String value60;
    public Object value61;
    public MapValue value62;
    public String value63;
    public Object value64;
    public MapValue value66;
    public String value67;
    public boolean value68;
    public Object value69;
    public Object value70;
    public String value71;
    public Object value72;
    public MapValue value73;
    public String value74;
    public Object value75;
    public MapValue value77;
    public String value78;
    public boolean value79;
    public Object value80;
    public Object value81;
    public String value82;
    public Object value83;
    public MapValue value84;
    public String value85;
    public String value86;
    public MapValue value88;
    public String value89;
    public String value90;
    /**
     * The tail has two ArrayValue slots, value91 and value93, each followed by a String.
     */
    public ArrayValue value91;
    public String value92;
    public ArrayValue value93;
    public String value96;
    public int state;
}
