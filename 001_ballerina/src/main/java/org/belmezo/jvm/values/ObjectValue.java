package org.belmezo.jvm.values;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;

/**
 * An object value. Arguments of call alternate each value with a Boolean that tells whether it
 * was given.
 */
public interface ObjectValue extends RefValue {

    Object call(Strand strand, String funcName, Object[] args);

    Object get(String fieldName);

    void set(String fieldName, Object value);

    @Override
    BObjectType getType();

    /**
     * Data that a native implementation keeps with this object.
     */
    void addNativeData(String key, Object data);

    Object getNativeData(String key);
}
