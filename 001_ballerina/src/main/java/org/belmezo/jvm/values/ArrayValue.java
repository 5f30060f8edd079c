/*
 * Keeps a list value's elements in a growable list, together with its array type and a frozen
 * flag. Every write goes through add, which refuses a frozen array or a negative index and pads
 * with the element type's zero value; append and remove both reuse it. Freezing spreads to each
 * element that is itself a RefValue.
 */
package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.TypeTags;

/**
 * A list value. Bytes are held as Long values, like ints; getBytes gives them as a byte[].
 */
public class ArrayValue implements RefValue {

    private final BArrayType arrayType;
    private final List<Object> values = new ArrayList<>();
    private volatile boolean frozen;

    /**
     * An array of the given size, filled with the element type's zero value; -1 gives an empty
     * array.
     */
    public ArrayValue(BArrayType arrayType, long size) {
        this.arrayType = arrayType;
        // Any size of 0 or less, such as -1, skips the loop. Size 3 with int elements gives [0, 0,
        // 0].
        for (long i = 0; i < size; i++) {
            values.add(zeroValue(arrayType.getElementType()));
        }
    }

    public ArrayValue(byte[] bytes) {
        this.arrayType = new BArrayType(BTypes.typeByte, -1);
        for (byte b : bytes) {
            // Masking keeps bytes unsigned: byte -1 is stored as 255L, and getBytes casts it back
            // to -1.
            values.add((long) (b & 0xFF));
        }
    }

    public ArrayValue(Object[] elements, BArrayType arrayType) {
        this.arrayType = arrayType;
        for (Object element : elements) {
            values.add(element);
        }
    }

    private static Object zeroValue(BType type) {
        // A null type maps to -1, which matches no tag and so gives null, as every tag not listed
        // does, decimal included.
        switch (type == null ? -1 : type.getTag()) {
            case TypeTags.INT:
            case TypeTags.BYTE:
                return 0L;
            case TypeTags.FLOAT:
                return 0.0;
            case TypeTags.BOOLEAN:
                return false;
            case TypeTags.STRING:
                return "";
            default:
                return null;
        }
    }

    @Override
    public BType getType() {
        return arrayType;
    }

    public BType getElementType() {
        return arrayType.getElementType();
    }

    public int size() {
        return values.size();
    }

    public Object get(long index) {
        // The range is checked against the current size before the int cast, so a long index that
        // reaches the cast always fits in an int.
        if (index < 0 || index >= values.size()) {
            throw BallerinaErrors.createError(BallerinaErrors.INDEX_OUT_OF_RANGE,
                    "array index out of range: index: " + index + ", size: " + values.size());
        }
        return values.get((int) index);
    }

    public String getString(long index) {
        return (String) get(index);
    }

    public long getInt(long index) {
        return ((Number) get(index)).longValue();
    }

    /**
     * Stores value at index, growing the array with zero values where the index is past its end.
     */
    public void add(long index, Object value) {
        if (frozen) {
            throw BallerinaErrors.createInvalidUpdateError();
        }
        if (index < 0) {
            throw BallerinaErrors.createError(BallerinaErrors.INDEX_OUT_OF_RANGE, "array index out of range: " + index);
        }
        // Grows one zero value at a time. With size 2 and index 4, zero values are appended at 2,
        // 3 and 4, and then index 4 is overwritten with value.
        while (values.size() <= index) {
            values.add(zeroValue(arrayType.getElementType()));
        }
        values.set((int) index, value);
    }

    public void append(Object value) {
        add(values.size(), value);
    }

    public Object remove(long index) {
        // Storing the element back at its own index runs get's range check and add's frozen check
        // before anything is removed, and it changes nothing.
        add(index, get(index));
        return values.remove((int) index);
    }

    /**
     * A copy of the elements.
     */
    public Object[] getValues() {
        return values.toArray();
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits and requires every element to be a Number. For
            // example, 255L becomes byte -1.
            bytes[i] = (byte) ((Number) values.get(i)).longValue();
        }
        return bytes;
    }

    public String[] getStringArray() {
        return values.toArray(new String[0]);
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void freezeDirect() {
        // The flag is set before the elements are visited, so a value reached again, even this
        // array held inside itself, returns here instead of recursing.
        if (frozen) {
            return;
        }
        frozen = true;
        for (Object value : values) {
            if (value instanceof RefValue) {
                ((RefValue) value).freezeDirect();
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (Object value : values) {
            // A length of 1 means only the bracket has been written, so the first element gets no
            // separator. Elements "a" and 1 print as ["a", 1].
            text.append(text.length() == 1 ? "" : ", ").append(value instanceof String ? "\"" + value + "\"" : value);
        }
        return text.append("]").toString();
    }
}
