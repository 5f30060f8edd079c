/*
 * Holds just one Object slot, _2, and an int state, with no methods.
 */
package ballerina.bir;

public class OperandEmitter___initFrame {
    public Object _2;
    public int state;
}
