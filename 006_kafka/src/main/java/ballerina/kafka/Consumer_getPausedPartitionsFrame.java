/*
 * Holds only a public int state, which starts at zero.
 */
package ballerina.kafka;

public class Consumer_getPausedPartitionsFrame {
    public int state;
}
