package ballerina.nats;

public class detachFromNatsConnectionFrame {
    public Object _0;
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
