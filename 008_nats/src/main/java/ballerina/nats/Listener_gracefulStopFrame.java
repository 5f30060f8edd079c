package ballerina.nats;

public class Listener_gracefulStopFrame {
    public int state;
}
