/*
 * Adds typed getters over Map.get that cast the stored value, so a stored value of the wrong type
 * throws ClassCastException.
 */
package org.belmezo.jvm.values;

import java.util.Map;

import org.belmezo.jvm.types.BType;

/**
 * A map or record value: string keys in insertion order.
 */
public interface MapValue<K, V> extends Map<K, V>, RefValue {

    @Override
    V get(Object key);

    default String getStringValue(K key) {
        return (String) get(key);
    }

    default Long getIntValue(K key) {
        Object value = get(key);
        // A missing key gives null, not 0. Any Number is converted, so a stored 3.9 gives 3.
        return value == null ? null : ((Number) value).longValue();
    }

    default Double getFloatValue(K key) {
        Object value = get(key);
        return value == null ? null : ((Number) value).doubleValue();
    }

    default boolean getBooleanValue(K key) {
        // Gives false both for a missing key and for anything that is not Boolean.TRUE.
        return Boolean.TRUE.equals(get(key));
    }

    @SuppressWarnings("unchecked")
    default MapValue<String, Object> getMapValue(K key) {
        return (MapValue<String, Object>) get(key);
    }

    default ArrayValue getArrayValue(K key) {
        return (ArrayValue) get(key);
    }

    default ObjectValue getObjectValue(K key) {
        return (ObjectValue) get(key);
    }

    @Override
    BType getType();
}
