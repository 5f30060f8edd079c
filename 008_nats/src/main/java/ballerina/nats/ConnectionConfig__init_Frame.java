package ballerina.nats;

import org.belmezo.jvm.values.MapValue;

public class ConnectionConfig__init_Frame {
    public MapValue $_self;
    public int state;
}
