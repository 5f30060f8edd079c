package ballerina.lang_xml;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * Runtime entry for the ballerina/lang.xml module: its type descriptors, the creator of its
 * records and objects by type name, and its init, start and stop.
 */
public class ___init extends ValueCreator {

    /** The record {| xml value; |} that XMLIterator.next returns, or nil at the end. */
    public static BType $type$$anonType$0;
    public static BType $type$XMLIterator;

    @Override
    public MapValue createRecordValue(String typeName) {
        if ("$anonType$0".equals(typeName)) {
            $value$_anonType_0 record = new $value$_anonType_0($type$$anonType$0);
            $value$_anonType_0.$init(new Strand(null), record);
            return record;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * XMLIterator is the only object of this module. Its __init runs on a child strand of
     * parentStrand; an error result is thrown.
     */
    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler sch, Strand parentStrand, Map properties, Object[] initArgs) {
        if ("XMLIterator".equals(typeName)) {
            ObjectValue xmlIterator = new $value$XMLIterator((BObjectType) $type$XMLIterator);
            Object result = xmlIterator.call(new Strand(sch, parentStrand, properties), "__init", initArgs);
            if (result instanceof ErrorValue) {
                throw (ErrorValue) result;
            }
            return xmlIterator;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Types are created empty first and filled after, as XMLIterator.next refers to $anonType$0.
     */
    public static void $createTypes() {
        BRecordType anonType0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.xml", ""), 2049, true, 6);
        BObjectType xmlIterator = new BObjectType("XMLIterator", new BPackage("ballerina", "lang.xml", ""), 0);
        $type$$anonType$0 = anonType0;
        $type$XMLIterator = xmlIterator;
        Map<String, BField> anonType0Fields = new LinkedHashMap<>();
        anonType0Fields.put("value", new BField(BTypes.typeXML, "value", 257));
        anonType0.setFields(anonType0Fields);
        Map<String, BField> xmlIteratorFields = new LinkedHashMap<>();
        xmlIteratorFields.put("m", new BField(BTypes.typeXML, "m", 1024));
        xmlIterator.setFields(xmlIteratorFields);
        xmlIterator.setInitializer(new AttachedFunction("__init", xmlIterator,
                new BFunctionType(new BType[]{BTypes.typeXML}, BTypes.typeNull), 8388617));
        xmlIterator.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("next", xmlIterator,
                new BFunctionType(new BType[]{}, new BUnionType(new BType[]{anonType0, BTypes.typeNull}, 7)), 8388619)});
    }

    /**
     * Builds the types and registers the value creator.
     */
    public static Object ballerina_lang_xml__init_(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.xml", "", new ___init());
        return null;
    }

    public static Object ballerina_lang_xml__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_xml__stop_(Strand strand) {
    }
}
