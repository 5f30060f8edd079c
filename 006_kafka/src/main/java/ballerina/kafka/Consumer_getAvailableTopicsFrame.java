/*
 * Mutable holder with public fields and no behaviour; fields start at Java defaults.
 */
package ballerina.kafka;

public class Consumer_getAvailableTopicsFrame {

    public Object _1;

    public boolean _syn0;

    public long _2;

    public long _3;

    public int state;
}
