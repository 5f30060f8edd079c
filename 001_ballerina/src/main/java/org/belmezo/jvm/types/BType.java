package org.belmezo.jvm.types;

import org.belmezo.jvm.values.MapValue;

/**
 * A type of the language. Types that name other types are created empty and filled later, so
 * nothing here walks through member types.
 */
public abstract class BType {

    protected final String typeName;
    protected final BPackage pkg;
    /** The annotations attached to this type by AnnotationUtils, keyed as the module writes them. */
    public MapValue<String, Object> annotations;

    protected BType(String typeName, BPackage pkg) {
        this.typeName = typeName;
        this.pkg = pkg;
    }

    public String getName() {
        return typeName;
    }

    public abstract int getTag();

    /**
     * The value of the annotation stored under key, or null.
     */
    public Object getAnnotation(String key) {
        return annotations == null ? null : annotations.get(key);
    }

    @Override
    public String toString() {
        return pkg == null || pkg.name.isEmpty() ? typeName : pkg.org + "/" + pkg.name + ":" + typeName;
    }
}
