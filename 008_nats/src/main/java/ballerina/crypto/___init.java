package ballerina.crypto;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

/**
 * The lifecycle of the crypto module. Its init makes the record types TrustStore and KeyStore:
 * the path of a key store file and its password.
 */
public class ___init {

    public static BType $type$TrustStore;
    public static BType $type$KeyStore;

    public static Object ballerina_crypto__init_(Strand strand) {
        $type$TrustStore = storeType("TrustStore");
        $type$KeyStore = storeType("KeyStore");
        return null;
    }

    public static Object ballerina_crypto__start_(Strand strand) {
        return null;
    }

    public static void ballerina_crypto__stop_(Strand strand) {
    }

    private static BType storeType(String name) {
        BRecordType type = new BRecordType(name, new BPackage("ballerina", "crypto", ""), 1, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("path", new BField(BTypes.typeString, "path", 257));
        fields.put("password", new BField(BTypes.typeString, "password", 257));
        type.setFields(fields);
        return type;
    }
}
