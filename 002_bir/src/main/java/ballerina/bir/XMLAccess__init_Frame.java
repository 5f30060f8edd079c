/*
 * Plain holder: a fully qualified MapValue, Objects _1 and _2, an int state.
 */
package ballerina.bir;

public class XMLAccess__init_Frame {
    public org.belmezo.jvm.values.MapValue $_self;
    public Object _1;
    public Object _2;
    public int state;
}
