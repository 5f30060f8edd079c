/*
 * A String slot, an XMLValue slot, one boolean and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class getTargetFrame {
    public String _0;
    public XMLValue _1;
    public boolean _syn0;
    public int state;
}
