/*
 * Only public fields: slots of ArrayValue, ErrorValue, MapValue, ObjectValue, String, Object and
 * boolean plus an int state. The class has no methods or constructor of its own, so every field
 * starts as null, false or zero. Each field keeps its value until something assigns it again.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class Consumer_initFrame {
    public boolean _10;
    public Object _11;
    public ErrorValue _12;
    public Object _13;
    public Object _14;
    public Object _15;
    public MapValue _16;
    public String _17;
    public boolean _18;
    public Object _19;
    public MapValue _2;
    public Object _20;
    public ObjectValue _21;
    public ArrayValue _22;
    public Object _23;
    public Object _24;
    public boolean _25;
    public Object _26;
    public ErrorValue _27;
    public Object _28;
    public Object _29;
    public boolean _3;
    public Object _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    public ObjectValue _8;
    public Object _9;
    public boolean _syn0;
    public int state;
}
