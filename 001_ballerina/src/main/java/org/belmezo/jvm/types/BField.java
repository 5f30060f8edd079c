package org.belmezo.jvm.types;

/**
 * A field of a record or object type. In records, flag 1 marks a field with a default, 257 a
 * required field and 8193 an optional one.
 */
public class BField {

    public static final int OPTIONAL = 8192;

    public final BType type;
    public final String name;
    public final int flags;

    public BField(BType type, String name, int flags) {
        this.type = type;
        this.name = name;
        this.flags = flags;
    }

    public boolean isOptional() {
        return (flags & OPTIONAL) != 0;
    }
}
