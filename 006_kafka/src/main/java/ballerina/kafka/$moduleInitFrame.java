/*
 * Holds public fields only: a return slot, one boolean and an int state.
 */
package ballerina.kafka;

public class $moduleInitFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
