package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class StreamingListener___startFrame {
    public ObjectValue _10;
    public String _11;
    public Object _12;
    public ObjectValue _13;
    public String _14;
    public Object _15;
    public ObjectValue _16;
    public Object _17;
    public Object _18;
    public ObjectValue _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public String _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public int state;
}
