/*
 * Holds an XMLValue, a String, one boolean and an int state.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class createCommentFrame {
    public XMLValue _0;
    public String _1;
    public boolean _syn0;
    public int state;
}
