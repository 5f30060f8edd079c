/*
 * Holds one Object slot and an int state, with no methods.
 */
package ballerina.lang_int;

public class ballerina_lang_int__init_Frame {
    public Object _0;
    public int state;
}
