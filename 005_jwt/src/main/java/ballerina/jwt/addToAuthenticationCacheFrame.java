/*
 * Public holder without methods for numbered slots whose types mix Object, MapValue, String, long,
 * boolean, ObjectValue and one FPValue, plus four boolean flags, flag0 to flag3, and an int state.
 * The numbering skips some indices, so names and field positions don't line up one to one; code
 * using it must refer to each field by its exact name.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class addToAuthenticationCacheFrame {
    public Object value0;
    public MapValue value1;
    public boolean flag0;
    public String value2;
    public boolean flag1;
    public Object value3;
    public boolean flag2;
    public MapValue value4;
    public boolean flag3;
    public MapValue value5;
    public String value7;
    public MapValue value8;
    public String value9;
    public long value10;
    public boolean value11;
    public Object value12;
    public Object value15;
    public long value16;
    public ObjectValue value17;
    public MapValue value18;
    public String value19;
    public String value20;
    public MapValue value21;
    public Object value22;
    public Object value23;
    public MapValue value25;
    public String value26;
    public boolean value27;
    public Object value28;
    public MapValue value29;
    public Object value31;
    public String value32;
    public Object value33;
    public MapValue value34;
    public String value35;
    /**
     * The lone FPValue slot here; it starts null like the other reference fields.
     */
    public FPValue value36;
    public Object value37;
    public int state;
}
