package ballerina.prometheus;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function :__stop in the module ballerina/prometheus.
 */
public class ballerina_prometheus__stop_Frame {

    /**
     * A new frame has state 0 and all other slots null or false.
     */
    public int state;

    /**
     * Numbering skips _4, _9, _10 and _14. _16 exists here but has no counterpart among the other
     * numbered frames.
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
    public ErrorValue _13;
    public Object _15;
    /**
     * _13 and _16 are the two ErrorValue slots. Both stay null until set.
     */
    public ErrorValue _16;
    public Object _17;

}
