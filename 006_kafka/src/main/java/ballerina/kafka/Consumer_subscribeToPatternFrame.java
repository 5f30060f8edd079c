package ballerina.kafka;

public class Consumer_subscribeToPatternFrame {
    public Object consumer;
    public String pattern;
    /**
     * patternSet is kept separately, so a null pattern can still count as supplied.
     */
    public boolean patternSet;
    public int state;
}
