/*
 * Public holder without methods for a String value1 and further String, ArrayValue, long and
 * boolean slots, with flag0 and an int state; three ArrayValue slots and six longs sit among them.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;

public class getJwtComponentsFrame {
    public Object value0;
    public String value1;
    public boolean flag0;
    public ArrayValue value2;
    public String value3;
    public String value4;
    public boolean value6;
    public long value7;
    public ArrayValue value8;
    public long value9;
    public long value10;
    public boolean value11;
    public long value13;
    public ArrayValue value14;
    public long value15;
    public long value16;
    public boolean value18;
    public String value19;
    public int state;
}
