package ballerina.bir;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

/**
 * The record types of the bir module. They are made when the class loads, since the record inits
 * and type_narrower read them without running a module init. Each is a closed record that
 * declares the fields its $init (or, for Terminator and FunctionParam, the init that fills it)
 * stores: simple fields with their own type, record fields with the record's type, and lists,
 * maps and unions as any, since the inits check those values themselves.
 */
public class ___init {

    public static BType $type$AnnotationArrayValue;
    public static BType $type$AnnotationAttachment;
    public static BType $type$AnnotationLiteralValue;
    public static BType $type$AnnotationRecordValue;
    public static BType $type$BArrayType;
    public static BType $type$BAttachedFunction;
    public static BType $type$BErrorType;
    public static BType $type$BFiniteType;
    public static BType $type$BFutureType;
    public static BType $type$BInvokableType;
    public static BType $type$BMapType;
    public static BType $type$BObjectField;
    public static BType $type$BObjectType;
    public static BType $type$BRecordField;
    public static BType $type$BRecordType;
    public static BType $type$BServiceType;
    public static BType $type$BStreamType;
    public static BType $type$BTableType;
    public static BType $type$BTupleType;
    public static BType $type$BTypeDesc;
    public static BType $type$BTypeHandle;
    public static BType $type$BUnionType;
    public static BType $type$BasicBlock;
    public static BType $type$DiagnosticPos;
    public static BType $type$ErrorEntry;
    public static BType $type$Function;
    public static BType $type$FunctionParam;
    public static BType $type$ImportModule;
    public static BType $type$Instruction;
    public static BType $type$ModuleID;
    public static BType $type$Name;
    public static BType $type$Self;
    public static BType $type$Terminator;
    public static BType $type$TypeDef;
    public static BType $type$VariableDcl;
    public static BType $type$VariableDclMeta;

    static {
        // All types are created first and filled afterwards, as fields name other record types.
        $type$AnnotationArrayValue = record("AnnotationArrayValue");
        $type$AnnotationAttachment = record("AnnotationAttachment");
        $type$AnnotationLiteralValue = record("AnnotationLiteralValue");
        $type$AnnotationRecordValue = record("AnnotationRecordValue");
        $type$BArrayType = record("BArrayType");
        $type$BAttachedFunction = record("BAttachedFunction");
        $type$BErrorType = record("BErrorType");
        $type$BFiniteType = record("BFiniteType");
        $type$BFutureType = record("BFutureType");
        $type$BInvokableType = record("BInvokableType");
        $type$BMapType = record("BMapType");
        $type$BObjectField = record("BObjectField");
        $type$BObjectType = record("BObjectType");
        $type$BRecordField = record("BRecordField");
        $type$BRecordType = record("BRecordType");
        $type$BServiceType = record("BServiceType");
        $type$BStreamType = record("BStreamType");
        $type$BTableType = record("BTableType");
        $type$BTupleType = record("BTupleType");
        $type$BTypeDesc = record("BTypeDesc");
        $type$BTypeHandle = record("BTypeHandle");
        $type$BUnionType = record("BUnionType");
        $type$BasicBlock = record("BasicBlock");
        $type$DiagnosticPos = record("DiagnosticPos");
        $type$ErrorEntry = record("ErrorEntry");
        $type$Function = record("Function");
        $type$FunctionParam = record("FunctionParam");
        $type$ImportModule = record("ImportModule");
        $type$Instruction = record("Instruction");
        $type$ModuleID = record("ModuleID");
        $type$Name = record("Name");
        $type$Self = record("Self");
        $type$Terminator = record("Terminator");
        $type$TypeDef = record("TypeDef");
        $type$VariableDcl = record("VariableDcl");
        $type$VariableDclMeta = record("VariableDclMeta");

        BType string = BTypes.typeString;
        BType integer = BTypes.typeInt;
        BType any = BTypes.typeAny;
        fields($type$AnnotationArrayValue, "annotValueArray", any);
        fields($type$AnnotationAttachment, "annotValues", any);
        fields($type$AnnotationRecordValue, "annotValueMap", any);
        fields($type$BArrayType, "typeName", string);
        fields($type$BAttachedFunction, "name", $type$Name);
        fields($type$BErrorType, "typeName", string, "moduleId", $type$ModuleID, "name", $type$Name);
        fields($type$BFiniteType, "typeName", string, "name", $type$Name);
        fields($type$BFutureType, "typeName", string);
        fields($type$BInvokableType, "paramTypes", any);
        fields($type$BMapType, "typeName", string);
        fields($type$BObjectType, "typeName", string, "moduleId", $type$ModuleID, "name", $type$Name,
                "isAbstract", BTypes.typeBoolean, "fields", any, "attachedFunctions", any);
        fields($type$BRecordType, "typeName", string, "moduleId", $type$ModuleID, "name", $type$Name,
                "fields", any);
        fields($type$BServiceType, "typeName", string);
        fields($type$BStreamType, "typeName", string);
        fields($type$BTableType, "typeName", string);
        fields($type$BTupleType, "typeName", string, "restType", any);
        fields($type$BTypeDesc, "typeName", string);
        fields($type$BTypeHandle, "typeName", string, "constraint", any);
        fields($type$BUnionType, "typeName", string);
        fields($type$BasicBlock, "id", $type$Name, "instructions", any, "terminator", $type$Terminator);
        fields($type$DiagnosticPos, "sLine", integer, "eLine", integer, "sCol", integer, "eCol", integer,
                "sourceFileName", string);
        fields($type$Function, "argsCount", integer, "basicBlocks", any, "params", any, "paramDefaultBBs", any,
                "errorEntries", any, "localVars", any, "name", $type$Name, "workerName", $type$Name,
                "typeValue", $type$BInvokableType, "flags", integer, "annotAttachments", any);
        fields($type$ModuleID, "org", string, "name", string, "modVersion", string,
                "isUnnamed", BTypes.typeBoolean, "sourceFilename", string);
        fields($type$Name, "value", string);
        fields($type$Terminator, "pos", $type$DiagnosticPos, "kind", string);
        fields($type$TypeDef, "name", $type$Name, "flags", integer, "typeValue", any, "attachedFuncs", any);
        fields($type$VariableDclMeta, "name", string, "endBBID", string, "startBBID", string,
                "insOffset", integer);
        Object[] variableDcl = {"kind", string, "varScope", string, "name", $type$Name,
                "meta", $type$VariableDclMeta, "typeValue", any};
        fields($type$VariableDcl, variableDcl);
        // FunctionParam.$init runs VariableDcl.$init on the parameter first.
        fields($type$FunctionParam, variableDcl);
    }

    private static BRecordType record(String name) {
        return new BRecordType(name, new BPackage("ballerina", "bir", ""), 1, true, 6);
    }

    /**
     * Sets the fields of a record type from name and type pairs; each is a field with a default.
     */
    private static void fields(BType recordType, Object... namesAndTypes) {
        Map<String, BField> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndTypes.length; i += 2) {
            String name = (String) namesAndTypes[i];
            fields.put(name, new BField((BType) namesAndTypes[i + 1], name, 1));
        }
        ((BRecordType) recordType).setFields(fields);
    }
}
