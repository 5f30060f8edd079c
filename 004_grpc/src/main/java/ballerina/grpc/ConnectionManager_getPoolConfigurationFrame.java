/*
 * A plain holder with no methods: a MapValue, an ObjectValue, a String and an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class ConnectionManager_getPoolConfigurationFrame {
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public int state;
}
