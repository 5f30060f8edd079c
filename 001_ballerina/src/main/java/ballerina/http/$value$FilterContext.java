/*
 * Holds three slots, serviceRef, serviceName and resourceName. __init fills them from its argument
 * array, and get and set read or replace them by name. Any other name in call, get or set throws a
 * BLangRuntimeException, and set runs checkFieldUpdate before it matches the name.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The service and resource that a request is dispatched to, handed to each request filter.
 */
public class $value$FilterContext extends AbstractObjectValue implements ObjectValue {

    private Object serviceRef;
    private Object serviceName;
    private Object resourceName;

    public $value$FilterContext(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        if (name.equals("__init")) {
            // Only positions 0, 2 and 4 are read, so the array needs at least five entries. With
            // three entries, serviceRef and serviceName are stored and then reading index 4 throws
            // ArrayIndexOutOfBoundsException.
            serviceRef = args[0];
            serviceName = args[2];
            resourceName = args[4];
            return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "serviceRef":
                return serviceRef;
            case "serviceName":
                return serviceName;
            case "resourceName":
                return resourceName;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "serviceRef":
                serviceRef = value;
                return;
            case "serviceName":
                serviceName = value;
                return;
            case "resourceName":
                resourceName = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
