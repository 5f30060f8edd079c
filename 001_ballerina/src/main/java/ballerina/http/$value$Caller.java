/*
 * Backs an object with two slots, config and filterContext, which get and set reach by name, and a
 * call entry point that picks a method by name. __init does nothing, so both slots stay null until
 * set stores them. respond hands this object and its first argument to Respond.nativeRespond and
 * returns whatever that gives back. An unknown name in call, get or set ends in a
 * BLangRuntimeException.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.http.nativeimpl.connection.Respond;

/**
 * The client side of an inbound request: the listener's configuration, the filter context of the
 * request, and respond, which answers the client (nil, or an error when that fails).
 */
public class $value$Caller extends AbstractObjectValue implements ObjectValue {

    private Object config;
    private Object filterContext;

    public $value$Caller(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                return null;
            case "respond":
                // args[0] must be an ObjectValue, or the cast throws ClassCastException before
                // anything is sent.
                return Respond.nativeRespond(strand, this, (ObjectValue) args[0]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "config":
                return config;
            case "filterContext":
                return filterContext;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it sees every update, including one
        // that the default branch then rejects.
        checkFieldUpdate(name, value);
        switch (name) {
            case "config":
                config = value;
                return;
            case "filterContext":
                filterContext = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
