/*
 * Only public fields: an ArrayValue, two FPValue slots, three booleans and an int state, all
 * starting unset.
 */
package ballerina.kafka;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;

public class Consumer_subscribeWithPartitionRebalanceFrame {
    public ArrayValue _2;
    public FPValue _3;
    public FPValue _4;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public int state;
}
