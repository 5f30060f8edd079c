/*
 * Only public fields: a long, a boolean and an int state.
 */
package ballerina.kafka;

public class Consumer_pollFrame {
    public long _2;
    public boolean _syn0;
    public int state;
}
