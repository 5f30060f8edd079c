/*
 * Builds every type in one static initializer that the JVM runs once, the first time any $type$
 * field is read, so readers get filled types without an explicit setup call. The block works in
 * three passes: it creates each record and the object type, attaches fields through fields() using
 * types from literal() and the base types, then gives OperandEmitter its __init and emitOp
 * signatures. literal() turns number and string pairs into named finite types, and fields() turns
 * name and type pairs into an ordered field map.
 */
package ballerina.bir;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;

/**
 * The record types of the bir module and its OperandEmitter object type. They are made when the
 * class loads, since the record inits and type_narrower read them without running a module init.
 * Each record is closed and declares the fields its $init (or, for Terminator and FunctionParam,
 * the init that fills it) stores: simple fields with their own type, fields the init casts to a
 * string literal (or a union of them) with that finite type, record fields with the record's type,
 * and lists, maps and other unions as any, since the inits check those values themselves.
 */
public class ___init {

    /**
     * Public, static and non-final: the block below assigns each once, other classes read them
     * directly, and RecordDefaultsTest finds them by reflection through the $type$ prefix.
     */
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
    public static BType $type$OperandEmitter;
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
        // The only object type: it does not go through record(), and its initializer and emitOp
        // are attached at the end of the block rather than by fields().
        $type$OperandEmitter = new BObjectType("OperandEmitter", new BPackage("ballerina", "bir", ""), 0);

        // Short local names for the base types in the field tables below; boolean is written out
        // as BTypes.typeBoolean each time.
        BType string = BTypes.typeString;
        BType integer = BTypes.typeInt;
        BType any = BTypes.typeAny;
        fields($type$AnnotationArrayValue, "annotValueArray", any);
        fields($type$AnnotationAttachment, "annotValues", any);
        fields($type$AnnotationRecordValue, "annotValueMap", any);
        // literal(112, "array") yields one BFiniteType named $anonType$112 whose only value is
        // "array", so typeName admits just that string.
        fields($type$BArrayType, "typeName", literal(112, "array"));
        fields($type$BAttachedFunction, "name", $type$Name);
        // moduleId and name reuse the BType instances created above rather than new ones, so every
        // record naming ModuleID or Name points at the same object.
        fields($type$BErrorType, "typeName", literal(114, "error"), "moduleId", $type$ModuleID,
                "name", $type$Name);
        fields($type$BFiniteType, "typeName", literal(119, "finite"), "name", $type$Name);
        fields($type$BFutureType, "typeName", literal(118, "future"));
        fields($type$BInvokableType, "paramTypes", any);
        fields($type$BMapType, "typeName", literal(110, "map"));
        // $type$BObjectType is a record type made by record(), not an instance of the imported
        // BObjectType class; only $type$OperandEmitter is, which is why the record loop in
        // RecordDefaultsTest skips it.
        fields($type$BObjectType, "typeName", literal(115, "object"), "moduleId", $type$ModuleID,
                "name", $type$Name, "isAbstract", BTypes.typeBoolean, "fields", any, "attachedFunctions", any);
        fields($type$BRecordType, "typeName", literal(109, "record"), "moduleId", $type$ModuleID,
                "name", $type$Name, "fields", any);
        fields($type$BServiceType, "typeName", literal(108, "service"));
        fields($type$BStreamType, "typeName", literal(111, "stream"));
        fields($type$BTableType, "typeName", literal(113, "table"));
        fields($type$BTupleType, "typeName", literal(117, "tuple"), "restType", any);
        fields($type$BTypeDesc, "typeName", literal(120, "typedesc"));
        fields($type$BTypeHandle, "typeName", literal(107, "handle"), "constraint", any);
        fields($type$BUnionType, "typeName", literal(116, "union"));
        // terminator points at the Terminator record type; RecordDefaultsTest reads a Terminator's
        // defaults through this field of a new BasicBlock.
        fields($type$BasicBlock, "id", $type$Name, "instructions", any, "terminator", $type$Terminator);
        fields($type$DiagnosticPos, "sLine", integer, "eLine", integer, "sCol", integer, "eCol", integer,
                "sourceFileName", string);
        // Eleven fields: name and workerName share $type$Name, and typeValue uses
        // $type$BInvokableType, whose paramTypes list the defaults test finds empty on a new
        // Function.
        fields($type$Function, "argsCount", integer, "basicBlocks", any, "params", any, "paramDefaultBBs", any,
                "errorEntries", any, "localVars", any, "name", $type$Name, "workerName", $type$Name,
                "typeValue", $type$BInvokableType, "flags", integer, "annotAttachments", any);
        fields($type$ModuleID, "org", string, "name", string, "modVersion", string,
                "isUnnamed", BTypes.typeBoolean, "sourceFilename", string);
        fields($type$Name, "value", string);
        // kind is a union of 16 one-string finite types, e.g. the pair 57, "GOTO" makes
        // $anonType$57 holding only "GOTO"; the numbers are not in ascending order, and the
        // members follow the argument order.
        fields($type$Terminator, "pos", $type$DiagnosticPos, "kind", literal(57, "GOTO", 58, "CALL",
                60, "BRANCH", 61, "RETURN", 59, "ASYNC_CALL", 62, "PANIC", 63, "WAIT", 65, "FP_CALL",
                66, "WK_RECEIVE", 67, "WK_SEND", 68, "FLUSH", 69, "LOCK", 70, "FIELD_LOCK", 71, "UNLOCK",
                64, "WAIT_ALL", 72, "PLATFORM"));
        fields($type$TypeDef, "name", $type$Name, "flags", integer, "typeValue", any, "attachedFuncs", any);
        // The block ids are plain strings here, not Name records; RecordDefaultsTest expects
        // insOffset 0 on a new VariableDcl's meta.
        fields($type$VariableDclMeta, "name", string, "endBBID", string, "startBBID", string,
                "insOffset", integer);
        // The pairs live in one array so VariableDcl and FunctionParam get the same field names,
        // order and types; literal() runs only once here, so both records share the same kind
        // union of 7 members and the same single varScope finite type.
        Object[] variableDcl = {"kind", literal(83, "LOCAL", 84, "TEMP", 85, "RETURN", 86, "ARG", 87, "GLOBAL",
                88, "SELF", 89, "CONSTANT"), "varScope", literal(91, "FUNCTION_SCOPE"), "name", $type$Name,
                "meta", $type$VariableDclMeta, "typeValue", any};
        // fields() builds a fresh LinkedHashMap and fresh BField objects per call, so the two
        // records do not share field maps, only the BType instances inside them.
        fields($type$VariableDcl, variableDcl);
        // FunctionParam.$init runs VariableDcl.$init on the parameter first.
        fields($type$FunctionParam, variableDcl);

        // OperandEmitter has no fields; emitOp takes the operand, first, tabs and hasLhs.
        BObjectType emitter = (BObjectType) $type$OperandEmitter;
        // __init takes no parameters and returns nil through typeNull; OperandEmitterTest calls it
        // with an empty argument array before emitOp.
        emitter.setInitializer(new AttachedFunction("__init", emitter,
                new BFunctionType(new BType[0], BTypes.typeNull), 0));
        // Parameter order is fixed as any, boolean, string, boolean; OperandEmitterTest passes
        // {op, true, "\t", false} in that order.
        BType[] emitOpParams = {any, BTypes.typeBoolean, string, BTypes.typeBoolean};
        emitter.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("emitOp", emitter,
                new BFunctionType(emitOpParams, BTypes.typeNull), 0)});
    }

    /**
     * Each call makes a fresh BRecordType and a new BPackage for ballerina and bir with the same
     * constant arguments; the fields stay unset until fields() runs for that record.
     */
    private static BRecordType record(String name) {
        return new BRecordType(name, new BPackage("ballerina", "bir", ""), 1, true, 6);
    }

    /**
     * The finite type $anonType$N of one string, as the inits cast to; several N, value pairs give
     * the union of such types.
     */
    private static BType literal(Object... numbersAndValues) {
        // Integer division pairs the arguments: four arguments give two members, and an odd
        // trailing argument is ignored.
        BType[] members = new BType[numbersAndValues.length / 2];
        for (int i = 0; i < members.length; i++) {
            Set<Object> values = new LinkedHashSet<>();
            values.add(numbersAndValues[2 * i + 1]);
            // Even positions hold the number, used only to build the name, so 112 gives
            // "$anonType$112"; odd positions hold the string value.
            members[i] = new BFiniteType("$anonType$" + numbersAndValues[2 * i], values, 6);
        }
        // A single pair returns the finite type itself, not a one-member union: literal(91,
        // "FUNCTION_SCOPE") is a plain finite type, while VariableDcl's seven-pair kind is a
        // union.
        return members.length == 1 ? members[0] : new BUnionType(members, 6);
    }

    /**
     * Sets the fields of a record type from name and type pairs; each is a field with a default.
     */
    private static void fields(BType recordType, Object... namesAndTypes) {
        // LinkedHashMap keeps fields in argument order; a repeated name would replace the earlier
        // type but keep its first position.
        Map<String, BField> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndTypes.length; i += 2) {
            // Even positions must be String names and odd positions BTypes, else the casts throw
            // ClassCastException; an odd-length array throws ArrayIndexOutOfBoundsException when
            // the last name is read.
            String name = (String) namesAndTypes[i];
            // Every BField gets the same flag argument; the map reaches the record only after the
            // loop, so a bad pair leaves the record's fields untouched.
            fields.put(name, new BField((BType) namesAndTypes[i + 1], name, 1));
        }
        ((BRecordType) recordType).setFields(fields);
    }
}
