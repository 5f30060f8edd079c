/*
 * Public fields only: twelve numbered slots plus $_self and state. Names are declared in text
 * order, so _10 to _12 come between _1 and _2.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValue;

public class BErrorType__init_Frame {
    public MapValue $_self;
    public Object _1;
    public MapValue _10;
    public String _11;
    public Object _12;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public MapValue _6;
    public MapValue _7;
    public String _8;
    public MapValue _9;
    public int state;
}
