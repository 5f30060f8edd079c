/*
 * Field layout is identical to Consumer_getCommittedOffsetFrame, with a MapValue as its third
 * field; no methods, and fields start at Java defaults.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.MapValue;

public class Consumer_getPositionOffsetFrame {

    public Object _1;

    public boolean _syn0;

    public MapValue _2;

    public long _3;

    public boolean _syn1;

    public long _4;

    public int state;
}
