/*
 * A plain holder with no methods: a pending Object, a service, its flag and a state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Listener___detachFrame {
    public Object pending;
    public ObjectValue service;
    public boolean serviceProvided;
    public int state;
}
