/*
 * Public fields only: a boolean slot, an Object slot, a flag, state.
 */
package ballerina.utils;

public class isFrozenFrame {
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
