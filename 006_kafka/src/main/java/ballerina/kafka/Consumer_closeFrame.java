/*
 * Plain holder of public fields with no methods; each starts at its Java default.
 */
package ballerina.kafka;

public class Consumer_closeFrame {

    public Object _1;

    public boolean _syn0;

    public long _2;

    public long _3;

    public int state;
}
