/*
 * An object slot, a String slot, one boolean and an int state.
 */
package ballerina.lang_float;

public class fromHexStringFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public int state;
}
