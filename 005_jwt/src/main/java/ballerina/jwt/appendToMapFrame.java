/*
 * Public holder for numbered slots of MapValue, ArrayValue, ObjectValue, Object, String and
 * boolean types, plus flag0, flag1 and an int state; it has no methods, so all logic around these
 * fields sits in the code that uses them.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class appendToMapFrame {
    public MapValue value0;
    public MapValue value1;
    public boolean flag0;
    public MapValue value2;
    public boolean flag1;
    /**
     * First of three ArrayValue slots, with value6 and value9.
     */
    public ArrayValue value3;
    public MapValue value5;
    public ArrayValue value6;
    public ObjectValue value7;
    public ArrayValue value9;
    public ObjectValue value10;
    public Object value11;
    public ObjectValue value13;
    public ObjectValue value14;
    public Object value15;
    public boolean value16;
    public Object value17;
    public String value18;
    public MapValue value20;
    public Object value21;
    public String value22;
    public ObjectValue value24;
    public ObjectValue value25;
    public Object value26;
    public MapValue value27;
    public String value28;
    public Object value29;
    public MapValue value30;
    public String value31;
    public int state;
}
