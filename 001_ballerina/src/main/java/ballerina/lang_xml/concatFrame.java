/*
 * Holds an XMLValue, an ArrayValue, one boolean flag and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.XMLValue;

public class concatFrame {
    public XMLValue _0;
    public ArrayValue _1;
    public boolean _syn0;
    public int state;
}
