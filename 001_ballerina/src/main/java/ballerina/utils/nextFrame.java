/*
 * Public fields only, no methods: two Objects, a flag and state.
 */
package ballerina.utils;

public class nextFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
