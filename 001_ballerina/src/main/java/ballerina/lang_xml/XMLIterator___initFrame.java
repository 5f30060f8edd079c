/*
 * Holds two XMLValue slots, an ObjectValue, a String, an Object, one boolean and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;

public class XMLIterator___initFrame {
    public XMLValue _2;
    public XMLValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public boolean _syn0;
    public int state;
}
