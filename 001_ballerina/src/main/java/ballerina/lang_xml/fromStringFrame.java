/*
 * Holds an Object slot, a String slot, one boolean and an int state.
 */
package ballerina.lang_xml;

public class fromStringFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public int state;
}
