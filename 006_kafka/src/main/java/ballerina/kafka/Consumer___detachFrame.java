/*
 * Only public fields: ObjectValue, Object and boolean slots plus an int state.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ObjectValue;

public class Consumer___detachFrame {
    public ObjectValue _2;
    public Object _3;
    public boolean _syn0;
    public int state;
}
