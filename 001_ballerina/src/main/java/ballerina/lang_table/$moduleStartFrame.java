/*
 * Same layout as $moduleInitFrame: a _ret Object, one boolean, an int state.
 */
package ballerina.lang_table;

public class $moduleStartFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
