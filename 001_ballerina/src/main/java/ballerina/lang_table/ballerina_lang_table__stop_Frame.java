/*
 * Same shape as the init and start frames: one Object slot and state.
 */
package ballerina.lang_table;

public class ballerina_lang_table__stop_Frame {
    public Object _0;
    public int state;
}
