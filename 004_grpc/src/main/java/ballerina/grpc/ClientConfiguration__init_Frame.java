/*
 * Holds the saved locals of a suspended initializer: $_self for the map being set up, numbered
 * typed slots, and the state to resume in.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class ClientConfiguration__init_Frame {

    public Object _1; public MapValue $_self; public long _2; public MapValue _3; public String _4; public Object _5; public Object _6; public MapValue _7;
    public String _8; public Object _9; public Object _10; public MapValue _11; public String _12; public Object _13; public Object _14; public String _15;
    public MapValue _16; public String _17; public Object _18; public int state;
}
