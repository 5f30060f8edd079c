/*
 * A String slot, a double slot, one boolean and an int state.
 */
package ballerina.lang_float;

public class toHexStringFrame {
    public String _0;
    public double _1;
    public boolean _syn0;
    public int state;
}
