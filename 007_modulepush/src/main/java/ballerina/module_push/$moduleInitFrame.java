/*
 * Plain mutable holder with an int state (starting at 0), a boolean slot _0 (starting false) and
 * an Object return slot _ret (starting null).
 */
package ballerina.module_push;

public class $moduleInitFrame {

    public int state;

    // Variables
    public boolean _0;

    // Standard variables
    public Object _ret;

}
