package ballerina.nats;

import org.belmezo.jvm.values.ObjectValue;

public class StreamingListener___initFrame {
    public Object _10;
    public Object _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public String _15;
    public ObjectValue _16;
    public String _17;
    public Object _18;
    public ObjectValue _19;
    public ObjectValue _2;
    public String _20;
    public Object _21;
    public ObjectValue _22;
    public String _23;
    public ObjectValue _24;
    public Object _25;
    public Object _26;
    public Object _3;
    public Object _4;
    public Object _5;
    public String _6;
    public String _7;
    public Object _8;
    public Object _9;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public int state;
}
