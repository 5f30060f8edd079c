/*
 * A method-less holder of one untyped object and an int state.
 */
package ballerina.kafka;

public class ballerina_kafka__start_Frame {
    public java.lang.Object _0;
    public int state;
}
