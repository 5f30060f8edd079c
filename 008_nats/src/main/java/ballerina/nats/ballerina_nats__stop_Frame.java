package ballerina.nats;

public class ballerina_nats__stop_Frame {
    public Object _0;
    public int state;
}
