/*
 * Holds an Object, an XMLValue, another Object, two booleans and state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class setChildrenFrame {
    public Object _0;
    public XMLValue _1;
    public Object _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
