/*
 * Routes four lifecycle names to the serviceendpoint helpers, passing this object to each and
 * returning the helper's result directly. __init stores port and config before it calls
 * InitEndpoint, so the endpoint setup can read them back through get. __attach casts its first
 * argument to ObjectValue and passes it to Register, while __start and __stop pass only this
 * object. Fields are read and replaced by name, and an unknown name throws BLangRuntimeException.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.http.serviceendpoint.InitEndpoint;
import org.belmezo.net.http.serviceendpoint.Register;
import org.belmezo.net.http.serviceendpoint.Start;
import org.belmezo.net.http.serviceendpoint.Stop;

/**
 * An HTTP listener on config.host and port. __init binds it, __attach adds a service's
 * resources, __start starts serving and __stop stops. Each returns nil or an error.
 */
public class $value$Listener extends AbstractObjectValue implements ObjectValue {

    private Object port;
    private Object config;

    public $value$Listener(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // Positions 0 and 2 are taken and the others are skipped. Both stores come before
                // initEndpoint, which receives this object only after they are set.
                port = args[0];
                config = args[2];
                return InitEndpoint.initEndpoint(strand, this);
            case "__attach":
                return Register.register(strand, this, (ObjectValue) args[0]);
            case "__start":
                return Start.start(strand, this);
            case "__stop":
                return Stop.stop(strand, this);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "port":
                return port;
            case "config":
                return config;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "port":
                port = value;
                return;
            case "config":
                config = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
