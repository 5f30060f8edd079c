/*
 * Holds an Object, an XMLValue and a MapValue, two boolean flags and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.XMLValue;

public class setAttributesFrame {
    public Object _0;
    public XMLValue _1;
    public MapValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
