package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class Listener_registerFrame {
    public ObjectValue _2;
    public Object _3;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
