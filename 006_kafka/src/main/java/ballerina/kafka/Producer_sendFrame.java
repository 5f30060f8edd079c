package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;

public class Producer_sendFrame {
    public Object producer;
    public ArrayValue content;
    public boolean contentSet;
    public String topic;
    public boolean topicSet;
    public Object key;
    public boolean keySet;
    public Object value;
    public boolean valueSet;
    public Object callback;
    public boolean callbackSet;
    /**
     * partition, headers and timestamp have no Set flags, so only a null value marks them absent.
     */
    public Object partition;
    public Object headers;
    public Object timestamp;
    public Object extra;
    public Object temp11;
    public Object temp12;
    public int state;
}
