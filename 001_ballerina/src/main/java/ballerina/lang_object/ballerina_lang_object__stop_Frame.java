/*
 * One Object slot beside an int state, the same as the start frame.
 */
package ballerina.lang_object;

public class ballerina_lang_object__stop_Frame {
    public Object _0;
    public int state;
}
