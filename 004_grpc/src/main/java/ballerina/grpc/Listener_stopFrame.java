/*
 * Mutable holder with one public Object field and an int state, and no methods.
 */
package ballerina.grpc;

public class Listener_stopFrame {

    public Object _1;

	public int state;

}
