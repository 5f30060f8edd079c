/*
 * A plain holder with no methods: a call result, a target object and a state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Listener___immediateStopFrame {
    public Object callResult;
    public ObjectValue target;
    public int state;
}
