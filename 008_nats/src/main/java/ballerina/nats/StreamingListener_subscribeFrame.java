package ballerina.nats;

public class StreamingListener_subscribeFrame {
    public int state;
}
