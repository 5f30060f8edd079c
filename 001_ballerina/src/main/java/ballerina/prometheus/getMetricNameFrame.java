package ballerina.prometheus;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function getMetricName in the module ballerina/prometheus.
 */
public class getMetricNameFrame {

    /**
     * A new frame has state 0 and every String slot null.
     */
    public int state;

    public String _0;
    public String _1;
    /**
     * _syn0 and _syn1 are primitive booleans that read false until written.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public String _5;
    public String _6;

}
