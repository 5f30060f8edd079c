/*
 * A plain holder with no methods: public mutable map, Object, boolean and String fields plus an
 * int state.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;

public class GrpcResourceConfig__init_Frame {
    public MapValue $_self;
    public Object _1;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public int state;
}
