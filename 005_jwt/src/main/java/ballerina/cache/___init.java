/*
 * Builds the Cache object type once, while the class loads, and publishes it in $type$Cache; the
 * jwt module's type block reads that field, which loads this class first. The type gets an empty
 * field map and four attached functions, built in the order hasKey, get, put, remove.
 */
package ballerina.cache;

import java.util.LinkedHashMap;

import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

/**
 * The types of the cache module, made when the class loads.
 */
public class ___init {

    /** The Cache object: hasKey, get, put and remove by string key. */
    public static BType $type$Cache;

    static {
        BObjectType cacheType = new BObjectType("Cache", new BPackage("ballerina", "cache", ""), 0);
        cacheType.setFields(new LinkedHashMap<>());
        cacheType.setAttachedFunctions(new AttachedFunction[]{
                method(cacheType, "hasKey", new BType[]{BTypes.typeString}, BTypes.typeBoolean),
                method(cacheType, "get", new BType[]{BTypes.typeString}, BTypes.typeAny),
                method(cacheType, "put", new BType[]{BTypes.typeString, BTypes.typeAny}, BTypes.typeNull),
                method(cacheType, "remove", new BType[]{BTypes.typeString}, BTypes.typeNull)});
        $type$Cache = cacheType;
    }

    /**
     * Binds a function type with the given parameter and return types to the parent object, with
     * flags 0 for each function.
     */
    private static AttachedFunction method(BObjectType parent, String name, BType[] paramTypes, BType retType) {
        return new AttachedFunction(name, parent, new BFunctionType(paramTypes, retType), 0);
    }
}
