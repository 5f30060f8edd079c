/*
 * Plain holder of two long slots, one boolean flag and an int state.
 */
package ballerina.lang_int;

public class absFrame {
    public long _0;
    public long _1;
    public boolean _syn0;
    public int state;
}
