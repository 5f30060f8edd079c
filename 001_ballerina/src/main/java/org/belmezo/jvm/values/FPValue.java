/*
 * Holds either a Function or a Consumer, together with the function type. Each constructor leaves
 * exactly one of the two non-null, and apply calls whichever one is set.
 */
package org.belmezo.jvm.values;

import java.util.function.Consumer;
import java.util.function.Function;

import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BType;

/**
 * A function pointer. Its argument is the call's argument array, whose first element is the
 * strand; one built from a Consumer returns null.
 */
public class FPValue<T, R> implements RefValue {

    private final Function<T, R> function;
    private final Consumer<T> consumer;
    private final BFunctionType type;

    public FPValue(Function<T, R> function, BFunctionType type) {
        this.function = function;
        this.consumer = null;
        this.type = type;
    }

    public FPValue(Consumer<T> consumer, BFunctionType type) {
        this.function = null;
        this.consumer = consumer;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public FPValue(BFunction function, BFunctionType type) {
        // A BFunction is a Function<Object[], Object>, so this unchecked cast assumes that T is
        // Object[] and R is Object.
        this.function = (Function<T, R>) function;
        this.consumer = null;
        this.type = type;
    }

    public R apply(T args) {
        // Only the Consumer constructor leaves function null, so the lines below run only in that
        // case, and they always return null.
        if (function != null) {
            return function.apply(args);
        }
        consumer.accept(args);
        return null;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public boolean isFrozen() {
        return true;
    }

    @Override
    public void freezeDirect() {
    }
}
