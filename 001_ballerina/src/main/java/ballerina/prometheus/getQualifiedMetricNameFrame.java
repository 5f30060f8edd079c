package ballerina.prometheus;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function getQualifiedMetricName in the module ballerina/prometheus.
 */
public class getQualifiedMetricNameFrame {

    /**
     * A new frame has state 0 and every String slot null.
     */
    public int state;

    /**
     * Numbering skips _6, _11 and _16, so slot names do not run in an unbroken sequence.
     */
    public String _0;
    public String _1;
    /**
     * _syn0 is a primitive boolean and reads false until written.
     */
    public boolean _syn0;
    public String _2;
    public String _3;
    public String _4;
    public String _5;
    public String _7;
    public String _8;
    public String _9;
    public String _10;
    public String _12;
    public String _13;
    public String _14;
    public String _15;
    public String _17;
    public String _18;
    public String _19;
    public String _20;

}
