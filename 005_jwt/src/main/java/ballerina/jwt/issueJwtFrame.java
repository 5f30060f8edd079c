/*
 * Public holder with no methods for many numbered slots of Object, MapValue, String, boolean,
 * ArrayValue and ErrorValue types, plus flag0, flag1, flag2 and an int state. Several long runs
 * repeat the same type order at fixed offsets, as detailed below, so fields at matching positions
 * take the same kinds of values. Six slots are ErrorValue, and the numbering skips indices, so
 * refer to fields by their exact names.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class issueJwtFrame {
    public Object value0;
    public MapValue value1;
    public boolean flag0;
    public MapValue value2;
    public boolean flag1;
    public Object value3;
    public boolean flag2;
    /**
     * value4 to value19 and value22 to value37 share one type order 18 apart, each with an
     * ErrorValue near its end: value17 and value35.
     */
    public String value4;
    public String value5;
    public Object value6;
    public MapValue value7;
    public boolean value9;
    public Object value10;
    public String value11;
    public Object value13;
    public boolean value15;
    public Object value16;
    public ErrorValue value17;
    public Object value19;
    public String value22;
    public String value23;
    public Object value24;
    public MapValue value25;
    public boolean value27;
    public Object value28;
    public String value29;
    public Object value31;
    public boolean value33;
    public Object value34;
    public ErrorValue value35;
    public Object value37;
    /**
     * value40 to value44 are five String slots in a row.
     */
    public String value40;
    public String value41;
    public String value42;
    public String value43;
    public String value44;
    public Object value46;
    public MapValue value48;
    public String value49;
    public boolean value50;
    public Object value51;
    public Object value52;
    public Object value53;
    public Object value54;
    public String value55;
    public boolean value56;
    public String value58;
    public boolean value59;
    public Object value60;
    public MapValue value61;
    public MapValue value63;
    public Object value64;
    public String value65;
    public String value66;
    public MapValue value68;
    public Object value69;
    public String value70;
    public String value71;
    public MapValue value73;
    public Object value74;
    public String value75;
    public Object value76;
    public MapValue value77;
    public String value78;
    public String value79;
    public boolean value81;
    public Object value82;
    public Object value83;
    public Object value84;
    public Object value85;
    public String value86;
    public boolean value87;
    public Object value88;
    /**
     * value89 to value114 and value115 to value140 share one type order 26 apart: two ArrayValue
     * slots around a String, a MapValue, then Objects, Strings, an ArrayValue and an ErrorValue
     * (value106 and value132).
     */
    public ArrayValue value89;
    public String value90;
    public ArrayValue value91;
    public MapValue value92;
    public Object value93;
    public boolean value95;
    public Object value96;
    public String value98;
    public String value99;
    public String value100;
    public ArrayValue value101;
    public Object value102;
    public String value103;
    public String value104;
    public String value105;
    public ErrorValue value106;
    public Object value107;
    public Object value109;
    public Object value110;
    public Object value111;
    public String value112;
    public boolean value113;
    public Object value114;
    public ArrayValue value115;
    public String value116;
    public ArrayValue value117;
    public MapValue value118;
    public Object value119;
    public boolean value121;
    public Object value122;
    public String value124;
    public String value125;
    public String value126;
    public ArrayValue value127;
    public Object value128;
    public String value129;
    public String value130;
    public String value131;
    public ErrorValue value132;
    public Object value133;
    public Object value135;
    public Object value136;
    public Object value137;
    public String value138;
    public boolean value139;
    public Object value140;
    /**
     * value141 to value159 repeat the start of that order once more, ending with the ErrorValue
     * value158 and an Object.
     */
    public ArrayValue value141;
    public String value142;
    public ArrayValue value143;
    public MapValue value144;
    public Object value145;
    public boolean value147;
    public Object value148;
    public String value150;
    public String value151;
    public String value152;
    public ArrayValue value153;
    public Object value154;
    public String value155;
    public String value156;
    public String value157;
    public ErrorValue value158;
    public Object value159;
    /**
     * The closing slots are Strings plus the sixth ErrorValue, value164, and an Object.
     */
    public String value161;
    public String value163;
    public ErrorValue value164;
    public Object value165;
    public String value167;
    public String value169;
    public int state;
}
