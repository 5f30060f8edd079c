/*
 * A plain holder with no methods: long, ObjectValue and String fields and an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Caller_getIdFrame {
    public long _2;
    public ObjectValue _3;
    public String _4;
    public int state;
}
