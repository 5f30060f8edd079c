/*
 * Builds the runtime types behind the map iterator and stores them in statics that
 * $value$MapIterator reads. It makes the record type that next returns first, then the iterator
 * object type, whose field m, initializer and next function refer to that record and to a map of
 * one shared any-or-error member type.
 */
package ballerina.lang_map;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;

/**
 * The lifecycle of the lang.map module. Its init makes the types of the map iterator; start and
 * stop have nothing to do.
 */
public class ___init {

    /** The object that map.iterator gives: field m, __init(map), next(). */
    public static BType $type$MapIterator;

    /** The record {| any|error value; |} that MapIterator.next gives. */
    public static BType $type$$anonType$0;

    public static Object ballerina_lang_map__init_(Strand strand) {
        BPackage pkg = new BPackage("ballerina", "lang.map", "");
        // This one union is the record field type and also the map constraint used for m and for
        // the __init parameter.
        BType member = new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1);
        BRecordType entryType = new BRecordType("$anonType$0", pkg, 2049, true, 0);
        Map<String, BField> entryFields = new LinkedHashMap<>();
        entryFields.put("value", new BField(member, "value", 257));
        entryType.setFields(entryFields);
        // Assigned before the iterator type is built; $value$MapIterator.next reads this static
        // for each record it makes.
        $type$$anonType$0 = entryType;

        BObjectType iteratorType = new BObjectType("MapIterator", pkg, 0);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("m", new BField(new BMapType(member), "m", 1024));
        iteratorType.setFields(fields);
        iteratorType.setInitializer(new AttachedFunction("__init", iteratorType,
                new BFunctionType(new BType[]{new BMapType(member)}, BTypes.typeNull), 8388617));
        // next takes no arguments and returns the entry record or nil, matching what
        // $value$MapIterator.next produces.
        iteratorType.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("next", iteratorType,
                new BFunctionType(new BType[0], new BUnionType(new BType[]{entryType, BTypes.typeNull}, 1)), 8388619)});
        // Stored only after its fields, initializer and next function are set.
        $type$MapIterator = iteratorType;
        return null;
    }

    public static Object ballerina_lang_map__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_map__stop_(Strand strand) {
    }
}
