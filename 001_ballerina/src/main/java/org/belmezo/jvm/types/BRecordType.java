package org.belmezo.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record type: its fields in declaration order and, for an open record, the type of the other
 * fields.
 */
public class BRecordType extends BType {

    public final int flags;
    public final boolean sealed;
    public final int typeFlags;
    public Map<String, BField> fields = new LinkedHashMap<>();
    public BType restFieldType;

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName, pkg);
        this.flags = flags;
        this.sealed = sealed;
        this.typeFlags = typeFlags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    @Override
    public int getTag() {
        return TypeTags.RECORD;
    }
}
