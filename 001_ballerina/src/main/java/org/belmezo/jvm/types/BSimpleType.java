package org.belmezo.jvm.types;

/**
 * A type with no members: nil, the basic simple types, any, anydata, json, xml and the like.
 */
public class BSimpleType extends BType {

    private final int tag;

    public BSimpleType(String typeName, int tag) {
        super(typeName, null);
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return tag;
    }
}
