package org.belmezo.jvm.types;

/**
 * The type of a function: its parameter types and its return type.
 */
public class BFunctionType extends BType {

    public final BType[] paramTypes;
    public final BType retType;

    public BFunctionType(BType[] paramTypes, BType retType) {
        super("function", null);
        this.paramTypes = paramTypes;
        this.retType = retType;
    }

    @Override
    public int getTag() {
        return TypeTags.FUNCTION;
    }
}
