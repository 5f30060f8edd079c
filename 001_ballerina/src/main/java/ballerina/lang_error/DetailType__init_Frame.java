/*
 * Holds the locals and resume state that DetailType__init_ saves between calls.
 */
package ballerina.lang_error;

import org.belmezo.jvm.values.MapValue;

public class DetailType__init_Frame {

public Object _1;
public MapValue $_self;
public Object _2;
public int state;
}
