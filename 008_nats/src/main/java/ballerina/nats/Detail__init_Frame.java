package ballerina.nats;

import org.belmezo.jvm.values.MapValue;

public class Detail__init_Frame {
    public MapValue $_self;
    public Object _2;
    public int state;
}
