/*
 * A double slot, a long slot, one boolean and an int state.
 */
package ballerina.lang_float;

public class fromBitsIntFrame {
    public double _0;
    public long _1;
    public boolean _syn0;
    public int state;
}
