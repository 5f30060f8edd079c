package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class StreamingListener_closeFrame {
    public Object _10;
    public Object _11;
    public ObjectValue _12;
    public String _13;
    public ObjectValue _14;
    public Object _15;
    public Object _16;
    public Object _17;
    public boolean _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public Object _7;
    public ObjectValue _8;
    public String _9;
    public int state;
}
