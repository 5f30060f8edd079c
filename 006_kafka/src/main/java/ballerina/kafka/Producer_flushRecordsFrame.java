/*
 * A method-less holder whose only field is an int named state.
 */
package ballerina.kafka;

public class Producer_flushRecordsFrame {
    public int state;
}
