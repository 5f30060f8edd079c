/*
 * A plain holder with no methods: an attach path, a name argument, a call result, three
 * ObjectValues, two provided flags and an int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Listener___attachFrame {
    public Object attachPath;
    public boolean attachPathProvided;
    public Object callResult;
    public Object nameArg;
    public ObjectValue service;
    public boolean serviceProvided;
    public ObjectValue serviceRef;
    public ObjectValue target;
    public int state;
}
