package ballerina.nats;

public class Listener_immediateStopFrame {
    public int state;
}
