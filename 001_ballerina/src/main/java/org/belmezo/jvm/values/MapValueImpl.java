package org.belmezo.jvm.values;

import java.util.LinkedHashMap;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BType;

/**
 * A map or record value. A frozen map refuses every change with an error value.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private final BType type;
    private volatile boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        checkWritable();
        return super.put(key, value);
    }

    @Override
    public V remove(Object key) {
        checkWritable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkWritable();
        super.clear();
    }

    private void checkWritable() {
        if (frozen) {
            throw BallerinaErrors.createInvalidUpdateError();
        }
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void freezeDirect() {
        if (frozen) {
            return;
        }
        frozen = true;
        for (V value : values()) {
            if (value instanceof RefValue) {
                ((RefValue) value).freezeDirect();
            }
        }
    }

    // Values compare by identity here; TypeChecker.isEqual compares their contents.
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
