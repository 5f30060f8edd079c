package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class StreamingListener___detachFrame {
    public ObjectValue _2;
    public Object _3;
    public boolean _syn0;
    public int state;
}
