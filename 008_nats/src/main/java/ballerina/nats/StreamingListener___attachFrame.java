package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class StreamingListener___attachFrame {
    public String _10;
    public Object _11;
    public Object _12;
    public ObjectValue _2;
    public Object _3;
    public Object _4;
    public Object _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public Object _8;
    public ObjectValue _9;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
