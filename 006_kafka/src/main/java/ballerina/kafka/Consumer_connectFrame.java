/*
 * Holds only a public int state, which starts at zero.
 */
package ballerina.kafka;

public class Consumer_connectFrame {
    public int state;
}
