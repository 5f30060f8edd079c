package ballerina.lang_table;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.TableValue;

public class getNextFrame {
    public MapValue _0;
    public TableValue _1;
    public boolean _syn0;
    public int state;
}
