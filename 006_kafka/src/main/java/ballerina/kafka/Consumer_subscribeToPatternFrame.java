package ballerina.kafka;

public class Consumer_subscribeToPatternFrame {
    public Object consumer;
    public String pattern;
    /**
     * patternSet is kept separately, so a null pattern can still count as supplied.
     */
    public boolean patternSet;
    public String _2;
    public boolean _syn0;
    public int state;
}
