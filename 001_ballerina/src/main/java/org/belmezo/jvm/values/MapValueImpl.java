/*
 * Keeps a map or record value in a LinkedHashMap, so entries iterate in insertion order. Each Map
 * method that can change entries first calls checkWritable, which throws the invalid-update error
 * once freezeDirect has set the flag. The key, value and entry views are wrapped as unmodifiable
 * when they are taken after freezing. Equality and hashing are by identity.
 */
package org.belmezo.jvm.values;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BType;

/**
 * A map or record value. A frozen map refuses every change with an error value; its key, value and entry
 * views are then unmodifiable.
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
        // Every mutating override checks before it delegates, so a frozen map is never partly
        // changed.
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

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkWritable();
        super.putAll(map);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        checkWritable();
        return super.putIfAbsent(key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        checkWritable();
        return super.remove(key, value);
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        checkWritable();
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public V replace(K key, V value) {
        checkWritable();
        return super.replace(key, value);
    }

    @Override
    public void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
        checkWritable();
        super.replaceAll(function);
    }

    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        checkWritable();
        return super.computeIfAbsent(key, mappingFunction);
    }

    @Override
    public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        checkWritable();
        return super.computeIfPresent(key, remappingFunction);
    }

    @Override
    public V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        checkWritable();
        return super.compute(key, remappingFunction);
    }

    @Override
    public V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        checkWritable();
        return super.merge(key, value, remappingFunction);
    }

    @Override
    public Set<K> keySet() {
        return frozen ? Collections.unmodifiableSet(super.keySet()) : super.keySet();
    }

    @Override
    public Collection<V> values() {
        return frozen ? Collections.unmodifiableCollection(super.values()) : super.values();
    }

    // The entries of an unmodifiable map refuse setValue; the inner map reads this map's own entries.
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The inner entrySet must call MapValueImpl.super, because calling this.entrySet while
        // frozen would call back into this method forever.
        return frozen ? Collections.unmodifiableMap(new AbstractMap<K, V>() {
            @Override
            public Set<Map.Entry<K, V>> entrySet() {
                return MapValueImpl.super.entrySet();
            }
        }).entrySet() : super.entrySet();
    }

    /**
     * Throws the invalid-update error value, which is unchecked, instead of returning it.
     */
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
        // Returning when already frozen stops the walk on cycles: a map that holds itself is
        // frozen on entry and is skipped when it is reached again.
        if (frozen) {
            return;
        }
        frozen = true;
        // Here values() is already the unmodifiable view, which is fine for reading. Each RefValue
        // inside is frozen in turn, all the way down.
        for (V value : values()) {
            if (value instanceof RefValue) {
                ((RefValue) value).freezeDirect();
            }
        }
    }

    // Values compare by identity here; TypeChecker.isEqual compares their contents.
    @Override
    public boolean equals(Object other) {
        // Two maps with the same entries are therefore unequal unless they are the same object.
        return this == other;
    }

    @Override
    public int hashCode() {
        // The identity hash keeps hashCode consistent with equals and keeps it stable while
        // entries change.
        return System.identityHashCode(this);
    }
}
