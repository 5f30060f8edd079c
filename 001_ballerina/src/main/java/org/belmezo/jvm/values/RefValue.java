package org.belmezo.jvm.values;

import org.belmezo.jvm.types.BType;

/**
 * A value that is held by reference and that can be made read-only.
 */
public interface RefValue {

    BType getType();

    boolean isFrozen();

    /**
     * Makes this value and every value it holds read-only.
     */
    void freezeDirect();
}
