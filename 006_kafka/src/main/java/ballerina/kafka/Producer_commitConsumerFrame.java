/*
 * A method-less holder of an object value, a boolean and an int state.
 */
package ballerina.kafka;

public class Producer_commitConsumerFrame {
    public org.belmezo.jvm.values.ObjectValue _2;
    public boolean _syn0;
    public int state;
}
