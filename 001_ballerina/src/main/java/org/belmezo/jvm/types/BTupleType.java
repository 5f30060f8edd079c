package org.belmezo.jvm.types;

import java.util.List;

/**
 * A list type with one type for each position and an optional type for the rest.
 */
public class BTupleType extends BType {

    public final List<BType> tupleTypes;
    public final BType restType;
    public final int typeFlags;

    public BTupleType(List<BType> tupleTypes, BType restType, int typeFlags) {
        super("tuple", null);
        this.tupleTypes = tupleTypes;
        this.restType = restType;
        this.typeFlags = typeFlags;
    }

    @Override
    public int getTag() {
        return TypeTags.TUPLE;
    }
}
