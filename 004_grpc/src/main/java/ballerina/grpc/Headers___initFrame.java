/*
 * A plain holder with no methods: one Object and an int state.
 */
package ballerina.grpc;

public class Headers___initFrame {
    public Object _2;
    public int state;
}
