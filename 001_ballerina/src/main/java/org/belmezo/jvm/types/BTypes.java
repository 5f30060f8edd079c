/*
 * Holds one shared instance of each predefined type, built once when the class loads. Fields
 * initialise in the order written, so typeString exists before typeError uses it, and typeAnydata
 * exists before the static block reads it.
 */
package org.belmezo.jvm.types;

/**
 * The predefined types.
 */
public final class BTypes {

    public static final BType typeNull = new BSimpleType("()", TypeTags.NULL);
    public static final BType typeInt = new BSimpleType("int", TypeTags.INT);
    public static final BType typeByte = new BSimpleType("byte", TypeTags.BYTE);
    public static final BType typeFloat = new BSimpleType("float", TypeTags.FLOAT);
    public static final BType typeDecimal = new BSimpleType("decimal", TypeTags.DECIMAL);
    public static final BType typeString = new BSimpleType("string", TypeTags.STRING);
    public static final BType typeBoolean = new BSimpleType("boolean", TypeTags.BOOLEAN);
    public static final BType typeAny = new BSimpleType("any", TypeTags.ANY);
    public static final BType typeAnydata = new BSimpleType("anydata", TypeTags.ANYDATA);
    public static final BType typeJSON = new BSimpleType("json", TypeTags.JSON);
    public static final BType typeXML = new BSimpleType("xml", TypeTags.XML);
    public static final BType typeAnyService = new BSimpleType("service", TypeTags.SERVICE);
    public static final BErrorType typeError = new BErrorType("error", null, typeString);

    static {
        // The detail type names typeError itself, as a map of anydata|error, so it can only be set
        // after typeError has been built.
        typeError.setDetailType(new BMapType(new BUnionType(new BType[]{typeAnydata, typeError}, 0)));
    }

    /**
     * Only the static fields are used, so no instance is ever made.
     */
    private BTypes() {
    }
}
