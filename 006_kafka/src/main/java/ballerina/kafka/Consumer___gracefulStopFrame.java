/*
 * Only public fields: one Object slot and an int state.
 */
package ballerina.kafka;

public class Consumer___gracefulStopFrame {
    public Object _2;
    public int state;
}
