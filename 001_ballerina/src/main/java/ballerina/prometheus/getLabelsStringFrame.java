/*
 * A plain data holder with no methods. Its public mutable fields carry the values that must
 * survive a yield: strings, longs and booleans, plus map, array and object values from the runtime
 * value library. Assigning to an object field stores only a reference, so each saved slot points
 * at the same object the saving code held.
 */
package ballerina.prometheus;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function getLabelsString in the module ballerina/prometheus.
 */
public class getLabelsStringFrame {

    /**
     * Like every primitive slot, this starts at zero, and the class itself never changes it after
     * construction.
     */
    public int state;

    public String _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public MapValue _4;
    public MapValue _6;
    public MapValue _7;
    public ObjectValue _8;
    public MapValue _10;
    public ObjectValue _11;
    public Object _12;
    public ObjectValue _14;
    public ObjectValue _15;
    public Object _16;
    public boolean _17;
    public Object _18;
    /**
     * Array slots such as this one hold only a reference. Any change made to the array after it is
     * saved is therefore visible on resume.
     */
    public ArrayValue _19;
    public MapValue _21;
    public Object _22;
    public String _23;
    public String _24;
    public ArrayValue _26;
    public long _27;
    public Object _28;
    public String _29;
    public ArrayValue _31;
    public long _32;
    public Object _33;
    public ObjectValue _35;
    public ObjectValue _36;
    public Object _37;
    public String _38;
    public String _39;
    public String _40;
    public String _41;
    public String _43;
    public String _44;
    public String _45;
    public String _46;
    public String _47;
    public String _48;
    public String _49;
    public String _51;
    public String _52;
    public String _53;
    public String _54;
    public String _56;
    public String _57;
    public boolean _58;
    public String _59;
    public String _60;

}
