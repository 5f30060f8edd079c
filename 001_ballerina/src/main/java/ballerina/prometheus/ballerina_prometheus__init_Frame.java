/*
 * A plain data holder with no methods or constructor logic. Every field is public and mutable, so
 * the code that fills it before a yield and reads it back on resume decides what each slot holds.
 * Until they are assigned, reference slots are null, numeric slots are zero and boolean slots are
 * false.
 */
package ballerina.prometheus;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame class that contains all the data that needs to be saved during a yield for the function :__init in the module ballerina/prometheus.
 */
public class ballerina_prometheus__init_Frame {

    /**
     * This is the only int slot. A new frame holds zero here, so an untouched frame looks the same
     * as one saved with zero.
     */
    public int state;

    public Object _0;
    public String _2;
    public long _3;
    public String _5;
    public String _6;
    public ObjectValue _8;
    public ObjectValue _10;
    public long _11;
    public MapValue _12;
    public String _13;
    public String _14;
    public Object _15;
    public Object _17;
    public FPValue _18;
    public MapValue _19;
    public String _20;
    public Object _21;
    public FPValue _22;
    public MapValue _23;
    public String _24;
    public ObjectValue _25;
    public ObjectValue _27;
    public ObjectValue _28;
    public ObjectValue _30;
    public boolean _31;
    public ObjectValue _32;
    public Object _36;
    public Object _37;
    public ObjectValue _38;
    public ObjectValue _39;
    public Object _41;
    public Object _42;
    public boolean _43;
    public Object _44;
    public boolean _47;
    public Object _48;
    public ErrorValue _49;
    public Object _51;
    public Object _53;

}
