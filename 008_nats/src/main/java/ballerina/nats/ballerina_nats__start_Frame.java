package ballerina.nats;

public class ballerina_nats__start_Frame {
    public Object _0;
    public int state;
}
