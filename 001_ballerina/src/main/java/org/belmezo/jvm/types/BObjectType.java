/*
 * Describes an object type: its named fields in insertion order, an optional initializer and its
 * methods, each of which a setter can replace after construction.
 */
package org.belmezo.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object type: its fields, its initializer and its methods.
 */
public class BObjectType extends BType {

    /**
     * The bit within flags that marks an object type as abstract.
     */
    public static final int ABSTRACT = 4;

    public final int flags;
    /**
     * Starts empty; setFields installs the caller's map itself, so later changes to that map show
     * here.
     */
    public Map<String, BField> fields = new LinkedHashMap<>();
    public AttachedFunction initializer;
    public AttachedFunction[] attachedFunctions = new AttachedFunction[0];

    public BObjectType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg);
        this.flags = flags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public AttachedFunction[] getAttachedFunctions() {
        return attachedFunctions;
    }

    @Override
    public int getTag() {
        return TypeTags.OBJECT;
    }
}
