/*
 * Describes a type by the set of values it admits; the type has no package.
 */
package org.belmezo.jvm.types;

import java.util.Set;

/**
 * A type whose values are listed one by one.
 */
public class BFiniteType extends BType {

    public final Set<?> valueSpace;
    public final int typeFlags;

    public BFiniteType(String typeName, Set<?> valueSpace, int typeFlags) {
        super(typeName, null);
        this.valueSpace = valueSpace;
        this.typeFlags = typeFlags;
    }

    @Override
    public int getTag() {
        return TypeTags.FINITE;
    }

    @Override
    public String toString() {
        // Prints through the set's own toString, so the order shown follows the set that was
        // passed in.
        return valueSpace.toString();
    }
}
