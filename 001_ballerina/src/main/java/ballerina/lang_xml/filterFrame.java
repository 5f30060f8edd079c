/*
 * Holds two XMLValue slots, an FPValue, two boolean flags and an int state, with no methods.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

public class filterFrame {
    public XMLValue _0;
    public XMLValue _1;
    public FPValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
