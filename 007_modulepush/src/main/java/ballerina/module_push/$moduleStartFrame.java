/*
 * Same layout as $moduleInitFrame: a public int state, a boolean slot _0 and an Object slot _ret,
 * all defaulting to 0, false and null.
 */
package ballerina.module_push;

public class $moduleStartFrame {

    public int state;

    // Variables
    public boolean _0;

    // Standard variables
    public Object _ret;

}
