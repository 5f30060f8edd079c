/*
 * Saved self, locals and switch state for resuming RouteDomainConfig__init_.
 */
package ballerina.openshift;

import org.belmezo.jvm.values.MapValue;

public class RouteDomainConfig__init_Frame {

    public Object _1;
    public MapValue $_self;
    public Object _2;
    public int state;
}
