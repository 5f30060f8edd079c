/*
 * Bare public fields with no behaviour. On a new instance the objects are null and _3 and state
 * are 0.
 */
package ballerina.bir;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

public class AnnotationAttachment__init_Frame {
    public MapValue $_self;
    public Object _1;
    public ArrayValue _2;
    public long _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public int state;
}
