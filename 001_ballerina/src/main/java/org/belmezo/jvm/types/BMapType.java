package org.belmezo.jvm.types;

/**
 * A map from string keys to values of the constraint type.
 */
public class BMapType extends BType {

    private final BType constraint;

    public BMapType(BType constraint) {
        super("map", null);
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }

    @Override
    public int getTag() {
        return TypeTags.MAP;
    }
}
