package ballerina.kafka;

public class Consumer_stopFrame {
    /**
     * consumer is typed Object, so it needs a cast before typed use.
     */
    public Object consumer;
    public int state;
}
