package org.belmezo.jvm.values;

import java.util.function.Function;

/**
 * A function over the argument array of a call: the form that a plain method reference
 * Object m(Object[]) takes.
 */
@FunctionalInterface
public interface BFunction extends Function<Object[], Object> {
}
