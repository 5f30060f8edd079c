/*
 * An Object slot, two XMLValue slots, two booleans and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class appendChildrenFrame {
    public Object _0;
    public XMLValue _1;
    public XMLValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
