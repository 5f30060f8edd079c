package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class Listener___startFrame {
    public ObjectValue _2;
    public Object _3;
    public int state;
}
