/*
 * A plain holder with no methods: one pending Object and an int state.
 */
package ballerina.grpc;

public class Listener___gracefulStopFrame {
    public Object pending;
    public int state;
}
