package ballerina.nats;

public class StreamingListener___gracefulStopFrame {
    public Object _2;
    public int state;
}
