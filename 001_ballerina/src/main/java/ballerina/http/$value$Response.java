/*
 * Holds statusCode and payload, with a call entry point for __init and setPayload and name-based
 * get and set. __init sets statusCode to 200 and leaves payload null. setPayload stores its first
 * argument and returns null as its nil result. Unknown names throw BLangRuntimeException.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * An outbound response: its status code (200 after __init) and its payload, which the caller's
 * respond writes as the body.
 */
public class $value$Response extends AbstractObjectValue implements ObjectValue {

    private Object statusCode;
    private Object payload;

    public $value$Response(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // 200L boxes to a Long rather than an Integer, so get("statusCode") yields a Long
                // until set stores something else.
                statusCode = 200L;
                return null;
            case "setPayload":
                // Overwrites any earlier payload, and a null first argument clears it.
                payload = args[0];
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "statusCode":
                return statusCode;
            case "payload":
                return payload;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "statusCode":
                statusCode = value;
                return;
            case "payload":
                payload = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
