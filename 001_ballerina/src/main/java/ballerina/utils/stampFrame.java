/*
 * Holds a suspended stamp call's result, arguments and state for resuming it.
 */
package ballerina.utils;

import org.belmezo.jvm.values.TypedescValue;

public class stampFrame {
    public Object result;
    public TypedescValue stampType;
    public boolean isTypeUserProvided;
    public Object value;
    public boolean isIsolated;
    public int state;
}
