package ballerina.lang_float;

import org.belmezo.jvm.values.ArrayValue;

public class minFrame {
    public Object _0;
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
