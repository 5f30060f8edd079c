/*
 * Holds a long, an XMLValue, one boolean flag and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class lengthFrame {
    public long _0;
    public XMLValue _1;
    public boolean _syn0;
    public int state;
}
