package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class Listener___initFrame {
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public Object _8;
    public Object _9;
    public boolean _syn0;
    public int state;
}
