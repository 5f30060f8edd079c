/*
 * Holder with a public int state and a single Object slot _0. They start as 0 and null.
 */
package ballerina.module_push;

public class ballerina_module_push__stop_Frame {

    public int state;

    // Variables
    public Object _0;

}
