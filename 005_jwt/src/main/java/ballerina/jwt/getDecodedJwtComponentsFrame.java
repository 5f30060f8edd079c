/*
 * Public holder without methods for numbered slots of ArrayValue, String, long, boolean, Object,
 * ObjectValue and MapValue types, eight ErrorValue slots, flag0 and an int state. Large parts
 * repeat one type order at a fixed offset, as noted below, so matching positions hold the same
 * kinds of values.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class getDecodedJwtComponentsFrame {
    public Object value0;
    public ArrayValue value1;
    public boolean flag0;
    public String value2;
    public String value3;
    public Object value4;
    /**
     * value5 to value28 and value30 to value53 have identical type orders 25 apart: value5 matches
     * value30, value18 matches value43, and value28 matches value53.
     */
    public ArrayValue value5;
    public long value6;
    public String value7;
    public boolean value9;
    public Object value10;
    public Object value11;
    public ArrayValue value12;
    public Object value13;
    public boolean value15;
    public Object value16;
    public String value17;
    public ErrorValue value18;
    public Object value19;
    public String value20;
    public ErrorValue value21;
    public Object value22;
    public Object value25;
    public String value26;
    public ErrorValue value27;
    public Object value28;
    public ArrayValue value30;
    public long value31;
    public String value32;
    public boolean value34;
    public Object value35;
    public Object value36;
    public ArrayValue value37;
    public Object value38;
    public boolean value40;
    public Object value41;
    public String value42;
    public ErrorValue value43;
    public Object value44;
    public String value45;
    public ErrorValue value46;
    public Object value47;
    public Object value50;
    public String value51;
    public ErrorValue value52;
    public Object value53;
    public Object value55;
    public Object value56;
    public ObjectValue value57;
    /**
     * value58 to value75 and value77 to value94 likewise match, 19 apart, each closing with
     * String, ErrorValue, Object.
     */
    public ObjectValue value58;
    public ObjectValue value60;
    public String value61;
    public Object value62;
    public Object value64;
    public ObjectValue value65;
    public boolean value67;
    public Object value68;
    public Object value70;
    public Object value71;
    public Object value72;
    public String value73;
    public ErrorValue value74;
    public Object value75;
    public ObjectValue value77;
    public ObjectValue value79;
    public String value80;
    public Object value81;
    public Object value83;
    public ObjectValue value84;
    public boolean value86;
    public Object value87;
    public Object value89;
    public Object value90;
    public Object value91;
    public String value92;
    public ErrorValue value93;
    public Object value94;
    /**
     * The tail cycles long, MapValue, Object from value97 to value102 and ends on the long
     * value103.
     */
    public long value97;
    public MapValue value98;
    public Object value99;
    public long value100;
    public MapValue value101;
    public Object value102;
    public long value103;
    public int state;
}
