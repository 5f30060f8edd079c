/*
 * Single Object slot plus an int state, with no methods at all.
 */
package ballerina.lang_object;

public class ballerina_lang_object__init_Frame {
    public Object _0;
    public int state;
}
