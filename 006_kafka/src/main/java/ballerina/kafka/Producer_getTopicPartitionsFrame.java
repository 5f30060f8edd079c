package ballerina.kafka;

public class Producer_getTopicPartitionsFrame {
    public Object producer;
    public String topic;
    /**
     * Unlike the consumer frame, this one carries no timeout or deadline.
     */
    public boolean topicSet;
    public String _2;
    public boolean _syn0;
    public int state;
}
