package ballerina.lang_annotations;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;

/**
 * The lifecycle of the lang.annotations module. It keeps no state, so its init, start and stop have
 * nothing to do and return nil.
 */
public class ___init {

    /**
     * The detail record of the built-in error: an optional message and cause (an error or nil),
     * and other anydata or error fields. It is made when the class loads, since modules read it
     * without running this module's init.
     */
    public static BType $type$$anonType$builtin$0;

    static {
        BRecordType detailType = new BRecordType("$anonType$builtin$0", new BPackage("ballerina", "lang.annotations", ""), 0, false, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 8193));
        fields.put("cause", new BField(new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 0), "cause", 8193));
        detailType.setFields(fields);
        detailType.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError}, 0);
        $type$$anonType$builtin$0 = detailType;
    }

    public static Object ballerina_lang_annotations__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_annotations__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_annotations__stop_(Strand strand) {
    }
}
