/*
 * A method-less holder of public fields: untyped objects, map and object values, strings, two
 * booleans, an error value and an int named state. The class itself never reads or writes any of
 * them.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ErrorValue;

public class Producer___initFrame {
    public Object _10;
    public org.belmezo.jvm.values.MapValue _11;
    public org.belmezo.jvm.values.ObjectValue _12;
    public String _13;
    public Object _14;
    public org.belmezo.jvm.values.ObjectValue _15;
    public org.belmezo.jvm.values.MapValue _16;
    public Object _17;
    public boolean _18;
    public Object _19;
    public org.belmezo.jvm.values.MapValue _2;
    public ErrorValue _20;
    public Object _21;
    public Object _22;
    public Object _3;
    public Object _4;
    public org.belmezo.jvm.values.ObjectValue _5;
    public String _6;
    public String _7;
    public org.belmezo.jvm.values.ObjectValue _8;
    public String _9;
    public boolean _syn0;
    public int state;
}
