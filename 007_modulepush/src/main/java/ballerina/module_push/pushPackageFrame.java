/*
 * Public field holder with an int state plus many numbered slots of Object, ObjectValue, String,
 * boolean, ErrorValue, MapValue, ArrayValue and long types. Six flags, _syn0 to _syn5, are
 * interleaved after _1 through _6. Every field is public and defaults to null, false or 0. The
 * holder keeps no invariants of its own, so values persist only as other code writes them.
 */
package ballerina.module_push;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class pushPackageFrame {

    public int state;

    // Variables
    public Object _0;
    public ObjectValue _1;
    /**
     * _syn0 through _syn5 follow _1 through _6 in order, one flag after each slot.
     */
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public boolean _syn4;
    public String _6;
    public boolean _syn5;
    public ObjectValue _7;
    /**
     * The numbering skips _8, _11, _14, _30, _38, _41, _56, _75 and _88, so code that indexes
     * these slots by name must use the exact suffixes.
     */
    public ObjectValue _9;
    public ObjectValue _10;
    public ObjectValue _12;
    public Object _13;
    public ObjectValue _15;
    public String _16;
    public String _17;
    public String _18;
    public String _19;
    public Object _20;
    public ObjectValue _21;
    public String _22;
    public String _23;
    public Object _24;
    public ObjectValue _25;
    public String _26;
    public String _27;
    public Object _28;
    public Object _29;
    public ObjectValue _31;
    public String _32;
    public ObjectValue _33;
    public Object _34;
    public boolean _35;
    public Object _36;
    /**
     * The ErrorValue slots in this holder are _37, _43, _52, _54, _70, _86 and _95.
     */
    public ErrorValue _37;
    public Object _39;
    public Object _40;
    /**
     * _42 and _44 are the only MapValue slots.
     */
    public MapValue _42;
    public ErrorValue _43;
    public MapValue _44;
    public String _45;
    public boolean _46;
    public Object _47;
    public String _48;
    public String _49;
    public Object _50;
    public String _51;
    public ErrorValue _52;
    public String _53;
    public ErrorValue _54;
    public String _55;
    public Object _57;
    /**
     * _58, _97 and _100 are the only long slots and each starts at 0.
     */
    public long _58;
    public ObjectValue _59;
    public Object _60;
    public String _61;
    public String _62;
    public boolean _63;
    public String _64;
    public String _65;
    public boolean _66;
    public String _67;
    public String _68;
    public String _69;
    public ErrorValue _70;
    public String _71;
    public String _72;
    public boolean _73;
    public Object _74;
    public ObjectValue _76;
    public Object _77;
    public Object _78;
    public boolean _79;
    public Object _80;
    public String _81;
    public String _82;
    public String _83;
    public String _84;
    public String _85;
    public ErrorValue _86;
    public String _87;
    public Object _89;
    public Object _90;
    public Object _91;
    public String _92;
    public String _93;
    public String _94;
    public ErrorValue _95;
    /**
     * _96 is the sole ArrayValue slot, null until assigned.
     */
    public ArrayValue _96;
    public long _97;
    public Object _98;
    public String _99;
    public long _100;
    public Object _101;

}
