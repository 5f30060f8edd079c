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
     * Unlike the fields above, partition, headers, timestamp and extra have no paired Set flag.
     */
    public Object partition;
    public Object headers;
    public Object timestamp;
    public Object extra;
    public Object temp11;
    public Object temp12;
    /**
     * The fields from here down start as null, false or zero, since the class has no constructor
     * to set them.
     */
    public ArrayValue _2;
    public String _3;
    public Object _4;
    public Object _5;
    public Object _6;
    public Object _7;
    public Object _8;
    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public int state;
}
