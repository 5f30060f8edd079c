package ballerina.prometheus;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function _init in the service PrometheusReporter.
 */
public class PrometheusReporter__service_0___initFrame {

    /**
     * A new frame starts with state 0 and both slots null, since Java zeroes fields that have no
     * initializer.
     */
    public int state;

    public Object _1;
    public Object _2;

}
