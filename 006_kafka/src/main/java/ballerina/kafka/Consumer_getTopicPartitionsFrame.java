/*
 * Mutable holder with only public fields and no methods, so every read and write goes straight
 * through its fields.
 */
package ballerina.kafka;

public class Consumer_getTopicPartitionsFrame {
    public Object consumer;
    public String topic;
    public boolean topicSet;
    public long timeout;
    public boolean timeoutSet;
    public long deadline;
    public String _2;
    public long _3;
    public long _4;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
