/*
 * Same shape as the init and start frames: one Object slot and state.
 */
package ballerina.lang_int;

public class ballerina_lang_int__stop_Frame {
    public Object _0;
    public int state;
}
