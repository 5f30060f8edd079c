/*
 * make() builds a record by reflection: it loads the generated $value$ class for the name,
 * constructs it with a BType and runs its static $init on a fresh Strand. The one-argument make()
 * takes that type from ___init's $type$ field, which also triggers ___init's static setup; records
 * that ___init has no type for use OPEN instead. One test checks, for every record field in
 * ___init, that $init stores exactly the declared keys; the other checks chosen default values,
 * including those of nested records.
 */
package ballerina.bir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

/**
 * Records of the bir module made with their ___init type hold the defaults that their $init
 * stores.
 */
class RecordDefaultsTest {

    /** The type of records for which ___init declares none (their callers supply it). */
    private static final BType OPEN = new BMapType(BTypes.typeAny);

    @SuppressWarnings("unchecked")
    static MapValue<String, Object> make(String name, BType type) throws Exception {
        // The class name is built from the record name, e.g. "Name" gives
        // ballerina.bir.$value$Name; an unknown name throws ClassNotFoundException.
        Class<?> recordClass = Class.forName("ballerina.bir.$value$" + name);
        MapValue<String, Object> value = (MapValue<String, Object>) recordClass.getConstructor(BType.class)
                .newInstance(type);
        // $init is static, hence invoke(null, ...); a panic inside it reaches the caller wrapped
        // in InvocationTargetException.
        recordClass.getMethod("$init", Strand.class, MapValue.class).invoke(null, new Strand(null), value);
        return value;
    }

    static MapValue<String, Object> make(String name) throws Exception {
        // getField throws NoSuchFieldException for names without a $type$ field, such as
        // GlobalVariableDcl, so those go through make(name, OPEN).
        return make(name, (BType) ___init.class.getField("$type$" + name).get(null));
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> map(MapValue<String, Object> record, String key) {
        // The generic part of the cast is unchecked, but a value that is not a MapValue still
        // throws ClassCastException here.
        return (MapValue<String, Object>) record.get(key);
    }

    @Test
    void everyTypedRecordInitStoresTheFieldsItsTypeDeclares() throws Exception {
        // getFields returns only public fields, here the $type$ statics, in no set order, so each
        // failure message names the record.
        for (Field field : ___init.class.getFields()) {
            if (!(field.get(null) instanceof BRecordType)) {
                continue;
            }
            // Strips the prefix, so "$type$ModuleID" becomes "ModuleID".
            String name = field.getName().substring("$type$".length());
            MapValue<String, Object> record = make(name);
            BRecordType type = (BRecordType) field.get(null);
            // Terminator's pos and kind are stored by BasicBlock's init.
            if (!name.equals("Terminator")) {
                // Set equality ignores order, so only the names must match, not the order fields()
                // declared them in.
                assertEquals(type.getFields().keySet(), record.keySet(), name);
            }
        }
    }

    @Test
    void recordsHoldTheirDefaults() throws Exception {
        assertEquals("", make("Name").get("value"));
        MapValue<String, Object> module = make("ModuleID");
        assertEquals(false, module.get("isUnnamed"));
        assertEquals("", module.get("sourceFilename"));
        // Ints come back as Long, so expected numbers carry the L suffix; an Integer 0 would not
        // equal 0L.
        assertEquals(-1L, make("DiagnosticPos").get("eCol"));

        MapValue<String, Object> variable = make("VariableDcl");
        assertEquals("LOCAL", variable.get("kind"));
        assertEquals("FUNCTION_SCOPE", variable.get("varScope"));
        assertEquals("()", variable.get("typeValue"));
        assertEquals("", map(variable, "name").get("value"));
        assertEquals(0L, map(variable, "meta").get("insOffset"));
        assertEquals("LOCAL", make("FunctionParam").get("kind"));

        // GlobalVariableDcl has no ___init type, so it is built with OPEN; its kind and varScope
        // differ from VariableDcl's defaults.
        MapValue<String, Object> global = make("GlobalVariableDcl", OPEN);
        assertEquals("GLOBAL", global.get("kind"));
        assertEquals("GLOBAL_SCOPE", global.get("varScope"));
        assertEquals(1024L, global.get("flags"));

        MapValue<String, Object> function = make("Function");
        assertEquals(0L, function.get("argsCount"));
        assertEquals(1024L, function.get("flags"));
        // name and workerName must be separate Name records, so changing one leaves the other as
        // it was.
        assertNotSame(function.get("name"), function.get("workerName"));
        assertEquals(0, ((ArrayValue) map(function, "typeValue").get("paramTypes")).size());
        // The nested typeValue record carries ___init's BInvokableType, even though only
        // Function's type was passed to make.
        assertEquals(___init.$type$BInvokableType, map(function, "typeValue").getType());

        // The defaults are read through a BasicBlock rather than make("Terminator"), for the same
        // reason the key-set test exempts Terminator.
        MapValue<String, Object> terminator = map(make("BasicBlock"), "terminator");
        assertEquals("RETURN", terminator.get("kind"));
        assertEquals(-1L, map(terminator, "pos").get("sLine"));

        MapValue<String, Object> constPool = make("ConstPool", OPEN);
        // The list name is the assertion message, so a failure says which of the six lists was not
        // empty.
        for (String list : new String[] {"packages", "strings", "ints", "floats", "bytes", "types"}) {
            assertEquals(0, ((ArrayValue) constPool.get(list)).size(), list);
        }
        MapValue<String, Object> pkg = make("Package", OPEN);
        assertEquals("", map(pkg, "versionValue").get("value"));
        assertEquals(0, ((ArrayValue) pkg.get("functions")).size());

        assertEquals("array", make("BArrayType").get("typeName"));
        MapValue<String, Object> object = make("BObjectType");
        assertEquals("object", object.get("typeName"));
        // The cast lets assertFalse unbox it; a null isAbstract would fail with
        // NullPointerException instead of an assertion error.
        assertFalse((Boolean) object.get("isAbstract"));
        assertEquals("", map(object, "moduleId").get("org"));
        assertTrue(make("BTupleType").containsKey("restType"));
        assertEquals(0L, make("ByteArrayReader", OPEN).get("pos"));
    }
}
