package ballerina.kafka;

import org.belmezo.jvm.values.MapValue;

public class Producer_initFrame {
    public Object producer;
    public MapValue config;
    /**
     * configSet stays false until it is assigned, whatever config holds.
     */
    public boolean configSet;
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
