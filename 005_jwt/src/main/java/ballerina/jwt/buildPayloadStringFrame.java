/*
 * Public holder without methods for numbered slots of Object, MapValue, String, boolean, long and
 * ArrayValue types, plus flag0 and an int state. Most of the middle repeats a ten-slot type order
 * whose sixth slot is either a String or a long, as detailed below. Longs start at 0 and booleans
 * at false, while the reference slots start null.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class buildPayloadStringFrame {
    public Object value0;
    public MapValue value1;
    public boolean flag0;
    public MapValue value2;
    public Object value4;
    /**
     * value6 to value15, value17 to value26 and value50 to value59 follow MapValue, String,
     * boolean, two Objects, String, Object, MapValue, String, Object.
     */
    public MapValue value6;
    public String value7;
    public boolean value8;
    public Object value9;
    public Object value10;
    public String value11;
    public Object value12;
    public MapValue value13;
    public String value14;
    public Object value15;
    public MapValue value17;
    public String value18;
    public boolean value19;
    public Object value20;
    public Object value21;
    public String value22;
    public Object value23;
    public MapValue value24;
    public String value25;
    public Object value26;
    /**
     * value28 to value37, value39 to value48 and value80 to value89 follow the same order, with a
     * long in place of the sixth-slot String.
     */
    public MapValue value28;
    public String value29;
    public boolean value30;
    public Object value31;
    public Object value32;
    public long value33;
    public Object value34;
    public MapValue value35;
    public String value36;
    public Object value37;
    public MapValue value39;
    public String value40;
    public boolean value41;
    public Object value42;
    public Object value43;
    public long value44;
    public Object value45;
    public MapValue value46;
    public String value47;
    public Object value48;
    public MapValue value50;
    public String value51;
    public boolean value52;
    public Object value53;
    public Object value54;
    public String value55;
    public Object value56;
    public MapValue value57;
    public String value58;
    public Object value59;
    /**
     * value61 to value69 follow the String form; then value70 is a boolean, and the run goes on
     * with Objects, the ArrayValue value74 and a MapValue.
     */
    public MapValue value61;
    public String value62;
    public boolean value63;
    public Object value64;
    public Object value65;
    public String value66;
    public Object value67;
    public MapValue value68;
    public String value69;
    public boolean value70;
    public Object value71;
    public Object value72;
    public Object value73;
    public ArrayValue value74;
    public Object value75;
    public MapValue value76;
    public String value77;
    public Object value78;
    public MapValue value80;
    public String value81;
    public boolean value82;
    public Object value83;
    public Object value84;
    public long value85;
    public Object value86;
    public MapValue value87;
    public String value88;
    public Object value89;
    public MapValue value91;
    public String value92;
    public boolean value93;
    public boolean value94;
    public Object value95;
    /**
     * With value99 and value100 this completes six long slots, the others being value33, value44
     * and value85.
     */
    public long value96;
    public MapValue value97;
    public Object value98;
    public long value99;
    public long value100;
    public boolean value103;
    public MapValue value104;
    public Object value105;
    public MapValue value106;
    public String value108;
    public MapValue value110;
    public String value111;
    /**
     * Two ArrayValue slots, value113 and value115, each followed by a String, end the list.
     */
    public ArrayValue value113;
    public String value114;
    public ArrayValue value115;
    public String value116;
    public int state;
}
