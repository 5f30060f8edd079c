package ballerina.nats;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class Connection___initFrame {
    public Object _10;
    public Object _11;
    public Object _12;
    public Object _13;
    public boolean _14;
    public MapValue _15;
    public boolean _16;
    public Object _17;
    public MapValue _18;
    public MapValue _19;
    public String _2;
    public Object _20;
    public MapValue _21;
    public MapValue _22;
    public ObjectValue _23;
    public String _24;
    public String _25;
    public ObjectValue _26;
    public String _27;
    public ObjectValue _28;
    public String _29;
    public Object _3;
    public ObjectValue _30;
    public String _31;
    public MapValue _32;
    public ObjectValue _33;
    public String _34;
    public Object _35;
    public Object _36;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public ObjectValue _7;
    public String _8;
    public MapValue _9;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
