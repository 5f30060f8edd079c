package ballerina.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * An in-memory cache of values by string key. Entries stay until they are removed; callers that
 * store something that expires keep its expiry in the value and remove it when it has passed.
 */
public class $value$Cache extends AbstractObjectValue implements ObjectValue {

    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    public $value$Cache(BObjectType type) {
        super(type);
    }

    /**
     * Arguments alternate each value with its "given" flag: hasKey(key), get(key) (nil when
     * absent), put(key, value), remove(key).
     */
    @Override
    public Object call(Strand strand, String functionName, Object[] args) {
        switch (functionName) {
            case "__init":
                return null;
            case "hasKey":
                return entries.containsKey((String) args[0]);
            case "get":
                return entries.get((String) args[0]);
            case "put":
                entries.put((String) args[0], args[2]);
                return null;
            case "remove":
                entries.remove((String) args[0]);
                return null;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + functionName);
    }

    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
