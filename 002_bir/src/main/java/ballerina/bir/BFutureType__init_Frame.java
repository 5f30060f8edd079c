package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

/**
 * Plain public-field holder. A fresh instance has null references and state 0.
 */
public class BFutureType__init_Frame {
    public MapValue $_self;
    public Object _1;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public int state;
}
