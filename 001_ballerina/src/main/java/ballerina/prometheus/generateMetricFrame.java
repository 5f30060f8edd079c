package ballerina.prometheus;

import org.belmezo.jvm.values.MapValue;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function generateMetric in the module ballerina/prometheus.
 */
public class generateMetricFrame {

    /**
     * A new frame has state 0. String and Object slots start null, boolean slots false, _10 at 0
     * and _17 at 0.0.
     */
    public int state;

    public String _0;
    public String _1;
    /**
     * The _syn flags are primitive booleans, so an unset flag reads as false rather than as
     * absent.
     */
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;
    public String _4;
    public boolean _6;
    public Object _7;
    public String _8;
    public Object _9;
    /**
     * _10 is a long and cannot hold null; a value of 0 cannot be told apart from an unset slot.
     */
    public long _10;
    public Object _11;
    public String _12;
    public String _13;
    public Object _16;
    /**
     * _17 is a double. Before it is written it reads 0.0.
     */
    public double _17;
    public Object _18;
    public String _19;
    public boolean _20;
    public Object _21;
    public String _22;
    public MapValue _23;
    public Object _24;
    public String _26;
    public String _27;
    public String _28;
    public String _29;
    public String _30;
    public String _31;
    public String _32;
    public String _33;
    public String _35;
    public String _36;
    public String _37;
    public String _38;
    public String _39;
    public String _40;

}
