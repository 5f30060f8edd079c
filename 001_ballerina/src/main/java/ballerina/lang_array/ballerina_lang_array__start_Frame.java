/*
 * Holds one object slot and an int state, with no methods.
 */
package ballerina.lang_array;

public class ballerina_lang_array__start_Frame {
    public Object _0;
    public int state;
}
