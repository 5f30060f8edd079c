/*
 * Only public fields: ObjectValue and Object slots plus an int state.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ObjectValue;

public class Consumer___startFrame {
    public ObjectValue _2;
    public Object _3;
    public int state;
}
