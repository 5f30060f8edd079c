/*
 * Mutable holder of public fields: three values, each followed by a boolean _syn flag, plus an int
 * state, and no methods.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Client_streamingExecuteFrame {
    public Object _1;
    public String _2;
    public boolean _syn0;

    public ObjectValue _3;
    public boolean _syn1;

    public Object _4;
    public boolean _syn2;

    public Object _5;
    public Object _6;


    public int state;
}
