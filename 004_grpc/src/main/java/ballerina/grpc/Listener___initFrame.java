/*
 * A plain holder with no methods for a call's working values. It has configuration values as
 * Object, MapValue and String keys, port values as longs with their own keys, self plus four
 * further ObjectValue self references, an ErrorValue, boolean fields named configProvided,
 * portProvided, isError, isNull and isType, Object operands and arguments, and an int state. Every
 * field is public and mutable and starts at its Java default.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class Listener___initFrame {
    public Object config;
    public Object configArg;
    public String configKey;
    public String configKey2;
    public MapValue configMap;
    public Object configObj;
    public boolean configProvided;
    public Object configVal;
    public MapValue createdConfig;
    public MapValue endpointConfig;
    public ErrorValue error;
    public Object initCall;
    public Object initResult;
    public boolean isError;
    public boolean isNull;
    public boolean isType;
    public Object leftOperand;
    public Object mapArg;
    public MapValue mapCast;
    public MapValue mapTmp;
    public MapValue mapValue;
    public MapValue newConfig;
    public Object nilValue;
    public long port;
    public long portArg;
    public String portKey;
    public String portKey2;
    public boolean portProvided;
    public long portValue;
    public Object rightOperand;
    public ObjectValue self;
    public ObjectValue selfRef;
    public ObjectValue selfRef2;
    public ObjectValue selfRef3;
    public ObjectValue selfRef4;
    public Object typeCheckArg;
    public Object unusedObj;
    public Object unusedObj1;
    public Object unusedObj2;
    public int state;
}
