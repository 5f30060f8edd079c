package ballerina.nats;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class ballerina_nats__init_Frame {
    public Object _0;
    public MapValue _10;
    public String _11;
    public Object _12;
    public FPValue _13;
    public MapValue _14;
    public MapValue _15;
    public String _16;
    public Object _2;
    public FPValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    public FPValue _8;
    public MapValue _9;
    public int state;
}
