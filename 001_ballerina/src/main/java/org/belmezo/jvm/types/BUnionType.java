package org.belmezo.jvm.types;

/**
 * A value belongs to a union when it belongs to any of its members.
 */
public class BUnionType extends BType {

    public final BType[] memberTypes;
    public final int typeFlags;

    public BUnionType(BType[] memberTypes, int typeFlags) {
        super("union", null);
        this.memberTypes = memberTypes;
        this.typeFlags = typeFlags;
    }

    @Override
    public int getTag() {
        return TypeTags.UNION;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (BType member : memberTypes) {
            text.append(text.length() == 0 ? "" : "|").append(member == null ? "?" : member.getName());
        }
        return text.toString();
    }
}
