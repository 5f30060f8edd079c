/*
 * Two XMLValue slots, a String slot, two boolean flags and state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class selectFrame {
    public XMLValue _0;
    public XMLValue _1;
    public String _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
