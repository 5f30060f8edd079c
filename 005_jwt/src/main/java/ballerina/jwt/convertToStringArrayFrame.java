/*
 * Public holder without methods for numbered slots typed Object, ArrayValue, ObjectValue,
 * MapValue, String, boolean and long, with flag0 and an int state. It holds seven long slots and
 * four ArrayValue slots.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class convertToStringArrayFrame {
    public Object value0;
    public Object value1;
    public boolean flag0;
    public boolean value2;
    public Object value3;
    public ArrayValue value4;
    public long value6;
    public long value7;
    public ArrayValue value9;
    public Object value11;
    public ObjectValue value12;
    public ArrayValue value14;
    public ObjectValue value15;
    public Object value16;
    public ObjectValue value18;
    public ObjectValue value19;
    public Object value20;
    public boolean value21;
    public Object value22;
    public Object value23;
    public MapValue value25;
    public Object value26;
    public String value27;
    public ObjectValue value29;
    public ObjectValue value30;
    public Object value31;
    public String value32;
    public Object value33;
    public String value34;
    public ArrayValue value35;
    /**
     * value36, value37 and value38 are three back-to-back long slots; as primitives they read 0
     * until set.
     */
    public long value36;
    public long value37;
    public long value38;
    public long value42;
    public String value43;
    public Object value44;
    public String value45;
    public long value46;
    public int state;
}
