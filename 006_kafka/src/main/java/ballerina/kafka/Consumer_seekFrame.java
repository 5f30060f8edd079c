/*
 * Only public fields: a MapValue, a boolean and an int state.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.MapValue;

public class Consumer_seekFrame {
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
