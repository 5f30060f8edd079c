/*
 * Holds a String slot, a long slot, one boolean and an int state.
 */
package ballerina.lang_int;

public class toHexStringFrame {
    public String _0;
    public long _1;
    public boolean _syn0;
    public int state;
}
