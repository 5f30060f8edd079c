/*
 * Fields carry no logic; whatever fills this frame must read the same slots back, including the
 * ObjectValue in _4 and the four _syn flags.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ObjectValue;

public class Client_nonBlockingExecuteFrame {

    public Object _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public ObjectValue _4;
    public boolean _syn2;
    public Object _5;
    public boolean _syn3;
    public Object _6;
    public Object _7;
    public int state;
}
