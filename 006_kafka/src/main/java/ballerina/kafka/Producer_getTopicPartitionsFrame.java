package ballerina.kafka;

public class Producer_getTopicPartitionsFrame {
    public Object producer;
    public String topic;
    /**
     * Unlike the consumer frame, this one carries no timeout or deadline.
     */
    public boolean topicSet;
    public int state;
}
