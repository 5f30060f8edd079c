/*
 * Describes a list type by its element type and size; the one-argument constructor gives the open
 * form, with size -1.
 */
package org.belmezo.jvm.types;

/**
 * A list type; a size of -1 is an open array.
 */
public class BArrayType extends BType {

    private final BType elementType;
    private final int size;

    public BArrayType(BType elementType, int size) {
        super("array", null);
        this.elementType = elementType;
        this.size = size;
    }

    public BArrayType(BType elementType) {
        this(elementType, -1);
    }

    public BType getElementType() {
        return elementType;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int getTag() {
        return TypeTags.ARRAY;
    }

    @Override
    public String toString() {
        // Prints the element type's name plus [], or ?[] when there is no element type; the size
        // is left out, so fixed and open arrays print alike.
        return (elementType == null ? "?" : elementType.getName()) + "[]";
    }
}
