package ballerina.nats;

public class StreamingListener_initFrame {
    public int state;
}
