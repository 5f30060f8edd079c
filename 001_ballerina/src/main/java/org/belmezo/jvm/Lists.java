package org.belmezo.jvm;

import org.belmezo.jvm.values.ArrayValue;

/**
 * Stores into lists.
 */
public final class Lists {

    private Lists() {
    }

    /**
     * list[index] = value, growing the list as needed.
     */
    public static void add(ArrayValue list, long index, Object value) {
        list.add(index, value);
    }
}
