package ballerina.lang_xml;

public class lengthFrame {
    public long _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
