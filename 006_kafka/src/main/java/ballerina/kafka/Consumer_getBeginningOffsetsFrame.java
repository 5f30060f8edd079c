/*
 * Holds an ArrayValue between two flag and long groups; all fields are public, with no methods and
 * Java-default starting values.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;

public class Consumer_getBeginningOffsetsFrame {

    public Object _1;

    public boolean _syn0;

    public ArrayValue _2;

    public long _3;

    public boolean _syn1;

    public long _4;

    public int state;
}
