/*
 * Holds two slots, method and rawPath, that only set ever writes. __init is a no-op, so both read
 * as null until something stores them. Any other name in call, get or set throws a
 * BLangRuntimeException, and set runs checkFieldUpdate before it matches the name.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * An inbound request: its method and its raw path with the query.
 */
public class $value$Request extends AbstractObjectValue implements ObjectValue {

    private Object method;
    private Object rawPath;

    public $value$Request(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments are ignored, and __init is the only name call accepts, so any other method
        // call fails.
        if (name.equals("__init")) {
            return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "method":
                return method;
            case "rawPath":
                return rawPath;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "method":
                method = value;
                return;
            case "rawPath":
                rawPath = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
