package ballerina.prometheus;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function :__start in the module ballerina/prometheus.
 */
public class ballerina_prometheus__start_Frame {

    /**
     * A new frame has state 0 and all other slots null or false.
     */
    public int state;

    /**
     * Numbering skips _4, _9, _10, _14 and _16, so slot names are not a dense sequence.
     */
    public Object _0;
    public Object _1;
    public Object _2;
    public ObjectValue _3;
    public Object _5;
    public Object _6;
    public boolean _7;
    public Object _8;
    public boolean _11;
    public Object _12;
    /**
     * _13 accepts only an ErrorValue. The Object slots around it can hold any reference.
     */
    public ErrorValue _13;
    public Object _15;
    public Object _17;

}
