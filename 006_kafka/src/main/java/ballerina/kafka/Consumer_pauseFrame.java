/*
 * Only public fields: an ArrayValue, a boolean and an int state.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;

public class Consumer_pauseFrame {
    public ArrayValue _2;
    public boolean _syn0;
    public int state;
}
