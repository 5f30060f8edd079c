/*
 * Field-only record that keeps a suspended call's values and its resume state. It has no methods,
 * so whatever saves and restores it must copy each field by name. Most slots follow one repeating
 * shape, with a few map, object, error and string slots before and after it.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class FuncBodyParser_parseBinaryOpInstructionFrame {
    /**
     * _1 to _6 come before the repeating run and place the boolean flags _syn0 and _syn1 between
     * map, long and Object slots.
     */
    public MapValue _1;
    public long _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public Object _6;
    /**
     * From here to _138 the fields repeat in groups of six, three longs then a boolean then two
     * Objects, for 22 groups. For example, _7 to _12 form the first group and _133 to _138 the
     * last.
     */
    public long _7;
    public long _8;
    public long _9;
    public boolean _10;
    public Object _11;
    public Object _12;
    public long _13;
    public long _14;
    public long _15;
    public boolean _16;
    public Object _17;
    public Object _18;
    public long _19;
    public long _20;
    public long _21;
    public boolean _22;
    public Object _23;
    public Object _24;
    public long _25;
    public long _26;
    public long _27;
    public boolean _28;
    public Object _29;
    public Object _30;
    public long _31;
    public long _32;
    public long _33;
    public boolean _34;
    public Object _35;
    public Object _36;
    public long _37;
    public long _38;
    public long _39;
    public boolean _40;
    public Object _41;
    public Object _42;
    public long _43;
    public long _44;
    public long _45;
    public boolean _46;
    public Object _47;
    public Object _48;
    public long _49;
    public long _50;
    public long _51;
    public boolean _52;
    public Object _53;
    public Object _54;
    public long _55;
    public long _56;
    public long _57;
    public boolean _58;
    public Object _59;
    public Object _60;
    public long _61;
    public long _62;
    public long _63;
    public boolean _64;
    public Object _65;
    public Object _66;
    public long _67;
    public long _68;
    public long _69;
    public boolean _70;
    public Object _71;
    public Object _72;
    public long _73;
    public long _74;
    public long _75;
    public boolean _76;
    public Object _77;
    public Object _78;
    public long _79;
    public long _80;
    public long _81;
    public boolean _82;
    public Object _83;
    public Object _84;
    public long _85;
    public long _86;
    public long _87;
    public boolean _88;
    public Object _89;
    public Object _90;
    public long _91;
    public long _92;
    public long _93;
    public boolean _94;
    public Object _95;
    public Object _96;
    public long _97;
    public long _98;
    public long _99;
    public boolean _100;
    public Object _101;
    public Object _102;
    public long _103;
    public long _104;
    public long _105;
    public boolean _106;
    public Object _107;
    public Object _108;
    public long _109;
    public long _110;
    public long _111;
    public boolean _112;
    public Object _113;
    public Object _114;
    public long _115;
    public long _116;
    public long _117;
    public boolean _118;
    public Object _119;
    public Object _120;
    public long _121;
    public long _122;
    public long _123;
    public boolean _124;
    public Object _125;
    public Object _126;
    public long _127;
    public long _128;
    public long _129;
    public boolean _130;
    public Object _131;
    public Object _132;
    public long _133;
    public long _134;
    public long _135;
    public boolean _136;
    public Object _137;
    public Object _138;
    /**
     * _139 is a lone long that closes the run. After it come error, string, map and object slots
     * with no fixed pattern.
     */
    public long _139;
    public ErrorValue _140;
    public ErrorValue _141;
    public String _142;
    public String _143;
    public Object _144;
    public long _145;
    public String _146;
    public String _147;
    public String _148;
    public String _149;
    public Object _150;
    public MapValue _151;
    public Object _152;
    public ErrorValue _153;
    /**
     * From _154 on, only MapValue, ObjectValue and String slots appear, except _168, which is an
     * Object.
     */
    public MapValue _154;
    public ObjectValue _155;
    public MapValue _156;
    public MapValue _157;
    public ObjectValue _158;
    public MapValue _159;
    public MapValue _160;
    public ObjectValue _161;
    public MapValue _162;
    public MapValue _163;
    public MapValue _164;
    public String _165;
    public MapValue _166;
    public String _167;
    public Object _168;
    public String _169;
    public MapValue _170;
    public String _171;
    public MapValue _172;
    public String _173;
    public MapValue _174;
    public MapValue _175;
    /**
     * Resume point. A new frame holds 0 here until it is set, the same value the init routines
     * above use for a fresh call.
     */
    public int state;
}
