package org.belmezo.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BObjectType;

/**
 * The base of every generated object class: its type, the data its natives keep, and the check
 * that runs before a field is set.
 */
public abstract class AbstractObjectValue implements ObjectValue {

    private final BObjectType type;
    private final Map<String, Object> nativeData = new ConcurrentHashMap<>();
    private volatile boolean frozen;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    @Override
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    /**
     * Throws, leaving the field unchanged, when the object is frozen or the value does not belong
     * to the field's type.
     */
    public void checkFieldUpdate(String fieldName, Object value) {
        if (frozen) {
            throw BallerinaErrors.createInvalidUpdateError();
        }
        BField field = type == null ? null : type.getFields().get(fieldName);
        if (field != null && field.type != null && !TypeChecker.checkIsType(value, field.type)) {
            throw BallerinaErrors.createError(BallerinaErrors.INVALID_UPDATE, "invalid value for object field '"
                    + fieldName + "': expected value of type '" + field.type + "', found '"
                    + TypeChecker.getType(value) + "'");
        }
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void freezeDirect() {
        frozen = true;
    }

    @Override
    public String toString() {
        return "object " + (type == null ? "" : type.toString());
    }
}
