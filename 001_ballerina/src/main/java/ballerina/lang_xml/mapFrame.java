package ballerina.lang_xml;

import org.belmezo.jvm.values.FPValue;

public class mapFrame {
    public Object _0;
    public Object _1;
    public FPValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
