package org.belmezo.jvm.types;

/**
 * A table whose rows are of the constraint type.
 */
public class BTableType extends BType {

    private final BType constraint;

    public BTableType(BType constraint) {
        super("table", null);
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }

    @Override
    public int getTag() {
        return TypeTags.TABLE;
    }
}
