/*
 * A plain holder with no methods, whose only field is an int state.
 */
package ballerina.grpc;

public class Caller_isCancelledFrame {
    public int state;
}
