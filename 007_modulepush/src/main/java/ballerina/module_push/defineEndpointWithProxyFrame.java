/*
 * Public field holder with an int state plus numbered slots of ObjectValue, String, long,
 * MapValue, boolean and Object types. Five booleans, _syn0 to _syn4, are interleaved directly
 * after _1 through _5. Every field is public and starts at null, false or 0 until other code
 * assigns it. No ordering or sharing rules are enforced here.
 */
package ballerina.module_push;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class defineEndpointWithProxyFrame {

    public int state;

    // Variables
    public ObjectValue _0;
    public String _1;
    /**
     * _syn0 follows _1, and the same pairing continues through _syn4 after _5. The flags carry no
     * link to their neighbours beyond this placement.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public boolean _syn4;
    public ObjectValue _6;
    public ObjectValue _7;
    /**
     * Numbering jumps from _7 to _9, so there is no _8 slot.
     */
    public ObjectValue _9;
    public String _10;
    public MapValue _11;
    public String _12;
    public MapValue _13;
    public String _14;
    public MapValue _15;
    public String _16;
    public String _17;
    public String _18;
    public String _19;
    public String _20;
    public boolean _21;
    public String _22;
    public boolean _23;
    public String _24;
    public MapValue _25;
    public String _26;
    public String _27;
    /**
     * _3 and _28 are the only long slots and both start at 0.
     */
    public long _28;
    public String _29;
    public String _30;
    public MapValue _31;
    public String _32;
    public MapValue _33;
    public String _34;
    public boolean _35;
    public Object _36;

}
