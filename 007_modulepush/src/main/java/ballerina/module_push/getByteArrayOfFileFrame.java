/*
 * Public field holder with an int state plus slots of Object, String, boolean, ErrorValue,
 * ArrayValue, long and ObjectValue types. A single _syn0 flag sits right after _1. All fields
 * start at null, false or 0.
 */
package ballerina.module_push;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

public class getByteArrayOfFileFrame {

    public int state;

    // Variables
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public String _4;
    public Object _5;
    public boolean _6;
    public Object _7;
    public String _8;
    public String _9;
    public String _10;
    /**
     * _11 and _32 are the only ErrorValue slots, and both start null.
     */
    public ErrorValue _11;
    public boolean _12;
    /**
     * The numbering skips _3, _13, _15, _22, _25 and _33, so readers must use the exact names.
     */
    public ArrayValue _14;
    public long _16;
    public boolean _17;
    public Object _18;
    public ObjectValue _19;
    public Object _20;
    public long _21;
    public boolean _23;
    public Object _24;
    public boolean _26;
    public Object _27;
    public Object _28;
    public String _29;
    public String _30;
    public String _31;
    public ErrorValue _32;
    public Object _34;

}
