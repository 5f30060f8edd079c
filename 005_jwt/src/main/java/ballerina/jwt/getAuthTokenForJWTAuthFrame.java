/*
 * Public holder with no methods for numbered slots of MapValue, String, long, boolean, Object and
 * one ArrayValue, with flag0 and an int state. Its middle is a dense stretch of MapValue, String
 * and long slots; reference fields start null while longs start at 0.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class getAuthTokenForJWTAuthFrame {
    public Object value0;
    public MapValue value1;
    public boolean flag0;
    public MapValue value2;
    public String value4;
    public Object value5;
    public MapValue value6;
    /**
     * value7 through value10 are four consecutive String slots.
     */
    public String value7;
    public String value8;
    public String value9;
    public String value10;
    public Object value11;
    public MapValue value13;
    public String value14;
    public boolean value15;
    public Object value16;
    public Object value18;
    public Object value19;
    public MapValue value21;
    public String value22;
    public boolean value23;
    public Object value24;
    public Object value25;
    public MapValue value27;
    public Object value28;
    public String value29;
    public boolean value30;
    public Object value31;
    public Object value33;
    public String value34;
    public String value36;
    public MapValue value38;
    public String value40;
    public String value41;
    public String value42;
    public String value43;
    /**
     * value44 to value67 mix only MapValue, String and long; eleven long slots fall in this
     * stretch, from value47 to value67.
     */
    public MapValue value44;
    public String value45;
    public String value46;
    public long value47;
    public MapValue value48;
    public String value49;
    public long value50;
    public long value51;
    public long value52;
    public MapValue value53;
    public String value54;
    public long value55;
    public String value56;
    public long value57;
    public MapValue value58;
    public String value59;
    public long value60;
    public long value61;
    public String value62;
    public long value63;
    public MapValue value64;
    public String value65;
    public long value66;
    public long value67;
    public String value68;
    public String value69;
    public String value70;
    /**
     * The only ArrayValue slot in this holder.
     */
    public ArrayValue value71;
    public MapValue value72;
    public String value73;
    public Object value74;
    public MapValue value76;
    public String value77;
    public boolean value78;
    public Object value79;
    public MapValue value80;
    public Object value81;
    public MapValue value82;
    public String value83;
    /**
     * value84 to value87 are four MapValue slots in a row, followed by the String value88.
     */
    public MapValue value84;
    public MapValue value85;
    public MapValue value86;
    public MapValue value87;
    public String value88;
    public int state;
}
