/*
 * Holds a suspended convert call's result, arguments and state for resuming it.
 */
package ballerina.utils;

import org.belmezo.jvm.values.TypedescValue;

public class convertFrame {
    public Object result;
    public TypedescValue convertType;
    public boolean isTypeUserProvided;
    public Object value;
    public boolean isIsolated;
    public int state;
}
