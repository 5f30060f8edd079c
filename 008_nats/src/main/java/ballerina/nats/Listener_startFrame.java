package ballerina.nats;

public class Listener_startFrame {
    public int state;
}
