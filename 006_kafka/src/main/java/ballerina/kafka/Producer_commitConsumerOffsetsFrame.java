package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;

public class Producer_commitConsumerOffsetsFrame {
    public Object producer;
    public ArrayValue offsets;
    public boolean offsetsSet;
    public String groupId;
    /**
     * Nothing links groupIdSet and offsetsSet to their values; each must be updated alongside
     * them.
     */
    public boolean groupIdSet;
    public ArrayValue _2;
    public String _3;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
