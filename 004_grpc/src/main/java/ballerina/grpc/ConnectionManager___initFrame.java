/*
 * A plain holder with no methods: public mutable Object, MapValue, ObjectValue and String fields
 * plus an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class ConnectionManager___initFrame {
    public Object _10;
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public ObjectValue _5;
    public MapValue _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public int state;
}
