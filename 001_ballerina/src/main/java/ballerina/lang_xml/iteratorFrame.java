/*
 * Holds four ObjectValue slots, two XMLValue slots, one Object slot, one boolean flag and an int
 * state, with no methods.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;

public class iteratorFrame {
    public ObjectValue _0;
    public XMLValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _5;
    public XMLValue _6;
    public Object _7;
    public boolean _syn0;
    public int state;
}
