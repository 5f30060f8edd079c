/*
 * A plain holder with no methods: a call result, a target object and a state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Listener___startFrame {
    public Object callResult;
    public ObjectValue target;
    public int state;
}
