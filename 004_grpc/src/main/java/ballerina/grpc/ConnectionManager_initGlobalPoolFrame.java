/*
 * A plain holder with no methods: a MapValue, a boolean and an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class ConnectionManager_initGlobalPoolFrame {
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
