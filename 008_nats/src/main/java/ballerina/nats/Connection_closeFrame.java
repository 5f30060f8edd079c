package ballerina.nats;

public class Connection_closeFrame {
    public Object _2;
    public Object _3;
    public Object _4;
    public boolean _syn0;
    public int state;
}
