/*
 * Holds a String slot, an Object slot, one boolean and an int state.
 */
package ballerina.lang_xml;

public class getContentFrame {
    public String _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
