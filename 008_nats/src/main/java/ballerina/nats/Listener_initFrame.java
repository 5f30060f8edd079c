package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class Listener_initFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public int state;
}
