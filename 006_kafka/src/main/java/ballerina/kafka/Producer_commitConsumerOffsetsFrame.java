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
    public int state;
}
