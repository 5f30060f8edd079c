/*
 * A plain record of public fields with no methods: object, map, string and error slots, three
 * boolean flags and an int state, all read and written directly by the code that holds it.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class prepareErrorFrame {
    public Object _0;
    public Object _1;
    public MapValue _10;
    public Object _11;
    public MapValue _12;
    public String _13;
    public Object _14;
    public String _15;
    public String _16;
    public Object _17;
    public ErrorValue _18;
    public Object _19;
    public String _2;
    public Object _20;
    public ErrorValue _22;
    public ErrorValue _3;
    public ErrorValue _4;
    public String _6;
    public String _7;
    public Object _8;
    public Object _9;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public int state;
}
