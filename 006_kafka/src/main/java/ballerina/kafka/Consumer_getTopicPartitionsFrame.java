package ballerina.kafka;

public class Consumer_getTopicPartitionsFrame {
    public Object consumer;
    public String topic;
    public boolean topicSet;
    public long timeout;
    /**
     * timeoutSet tells an omitted timeout apart from an explicit zero.
     */
    public boolean timeoutSet;
    public long deadline;
    public int state;
}
