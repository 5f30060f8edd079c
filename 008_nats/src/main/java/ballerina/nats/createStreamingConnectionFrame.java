package ballerina.nats;

public class createStreamingConnectionFrame {
    public Object _0;
    public Object _1;
    public Object _2;
    public String _3;
    public Object _4;
    public Object _5;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public int state;
}
