/*
 * Saves a suspended call's string slot and two map slots, each followed by its flag, plus the
 * state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class Client_initFrame {

    public Object _1;
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public MapValue _4;
    public boolean _syn2;
    public int state;
}
