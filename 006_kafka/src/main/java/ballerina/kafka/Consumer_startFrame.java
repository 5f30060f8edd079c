package ballerina.kafka;

/**
 * state starts at zero, Java's default for an unassigned int field.
 */
public class Consumer_startFrame {
    public Object consumer;
    public int state;
}
