/*
 * Gives each kind of type a distinct int from 1 to 22, which callers compare with == and use as
 * switch labels, as ArrayValue.zeroValue does.
 */
package org.belmezo.jvm.types;

/**
 * The tag of each kind of type, as BType.getTag() gives it.
 */
public final class TypeTags {

    /**
     * Each tag must stay a compile-time constant so it can serve as a case label. No tag is 0 or
     * negative, so the -1 that zeroValue uses for a null type matches none of them.
     */
    public static final int INT = 1;
    public static final int BYTE = 2;
    public static final int FLOAT = 3;
    public static final int DECIMAL = 4;
    public static final int STRING = 5;
    public static final int BOOLEAN = 6;
    public static final int NULL = 7;
    public static final int ANY = 8;
    public static final int ANYDATA = 9;
    public static final int JSON = 10;
    public static final int XML = 11;
    public static final int TABLE = 12;
    public static final int ERROR = 13;
    public static final int SERVICE = 14;
    public static final int UNION = 15;
    public static final int FINITE = 16;
    public static final int ARRAY = 17;
    public static final int MAP = 18;
    public static final int RECORD = 19;
    public static final int OBJECT = 20;
    public static final int TUPLE = 21;
    public static final int FUNCTION = 22;

    private TypeTags() {
    }
}
