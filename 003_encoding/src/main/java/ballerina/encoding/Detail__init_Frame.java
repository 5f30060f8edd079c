package ballerina.encoding;

import org.belmezo.jvm.values.MapValue;

/**
 * Execution Frame of the Detail record initializer: the record, its two temporaries and the
 * position to resume at.
 */
public class Detail__init_Frame {
    public MapValue $_self;
    public Object _1;
    public Object _2;
    public int state;
}
