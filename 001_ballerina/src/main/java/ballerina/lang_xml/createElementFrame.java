/*
 * Holds two XMLValue slots, a String, an ArrayValue, a long, two boolean flags and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.XMLValue;

public class createElementFrame {
    public XMLValue _0;
    public String _1;
    public XMLValue _2;
    public ArrayValue _3;
    public long _4;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
