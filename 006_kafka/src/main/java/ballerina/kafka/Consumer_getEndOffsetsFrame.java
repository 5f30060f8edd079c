/*
 * Field layout matches Consumer_getBeginningOffsetsFrame exactly: an Object, a flag, an
 * ArrayValue, a long, a flag, a long, and the state.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;

public class Consumer_getEndOffsetsFrame {

    public Object _1;

    public boolean _syn0;

    public ArrayValue _2;

    public long _3;

    public boolean _syn1;

    public long _4;

    public int state;
}
