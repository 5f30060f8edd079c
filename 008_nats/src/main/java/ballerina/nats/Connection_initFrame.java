package ballerina.nats;

import org.belmezo.jvm.values.MapValue;

public class Connection_initFrame {
    public String _2;
    public MapValue _3;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
