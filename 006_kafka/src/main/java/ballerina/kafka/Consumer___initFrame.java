/*
 * Only public fields: slots of String, Object, ObjectValue, MapValue, ErrorValue and boolean plus
 * an int state. With no methods or constructor of its own, every field starts as null, false or
 * zero until it is assigned.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class Consumer___initFrame {
    public String _10;
    public Object _11;
    public ObjectValue _12;
    public MapValue _13;
    public Object _14;
    public boolean _15;
    public Object _16;
    public ErrorValue _17;
    public Object _18;
    public Object _19;
    public MapValue _2;
    public Object _3;
    public Object _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;
    public MapValue _8;
    public ObjectValue _9;
    public boolean _syn0;
    public int state;
}
