/*
 * A plain holder with no methods: public mutable String, Object, MapValue, ObjectValue and long
 * fields plus an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class Caller___initFrame {
    public String _10;
    public Object _11;
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public MapValue _5;
    public ObjectValue _6;
    public String _7;
    public long _8;
    public ObjectValue _9;
    public int state;
}
