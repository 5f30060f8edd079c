/*
 * Builds the record and object types that the inbound JWT provider uses, in one static block that
 * runs when the class loads. The steps run in dependency order: the trust store record exists
 * before the validator config names it as a field type, and the validator config exists before the
 * provider's field and initializer use it. Reading the cache and auth modules' type fields loads
 * those classes first, so their types are built before they are referenced here.
 */
package ballerina.jwt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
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
 * The types of the jwt module that the inbound provider needs. They are made when the class
 * loads; the module's init and the records' initializers are not part of this module yet.
 */
public class ___init {

    private static final BPackage PACKAGE = new BPackage("ballerina", "jwt", "");

    /** Claims of a validated token: registered claims by name, every other one in customClaims. */
    public static BType $type$JwtPayload;

    /** Where the signer's certificate is: trustStore {path, password} and certificateAlias. */
    public static BType $type$JwtTrustStoreConfig;

    /** issuer, audience, clockSkewInSeconds, trustStoreConfig and the jwtCache of validated tokens. */
    public static BType $type$JwtValidatorConfig;

    public static BType $type$InboundJwtAuthProvider;

    static {
        // One union instance serves both the aud claim and the audience setting, so each accepts a
        // single string or an array of strings.
        BType stringOrStrings = new BUnionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeString)}, 0);

        // Each record is made first and given its fields afterwards; the LinkedHashMap keeps the
        // fields in insertion order, so iss comes first and customClaims last.
        BRecordType payload = new BRecordType("JwtPayload", PACKAGE, 0, true, 0);
        Map<String, BField> payloadFields = new LinkedHashMap<>();
        optional(payloadFields, "iss", BTypes.typeString);
        optional(payloadFields, "sub", BTypes.typeString);
        optional(payloadFields, "aud", stringOrStrings);
        optional(payloadFields, "jti", BTypes.typeString);
        optional(payloadFields, "exp", BTypes.typeInt);
        optional(payloadFields, "nbf", BTypes.typeInt);
        optional(payloadFields, "iat", BTypes.typeInt);
        optional(payloadFields, "customClaims", new BMapType(BTypes.typeJSON));
        payload.setFields(payloadFields);
        $type$JwtPayload = payload;

        BRecordType trustStoreConfig = new BRecordType("JwtTrustStoreConfig", PACKAGE, 0, true, 0);
        Map<String, BField> trustStoreFields = new LinkedHashMap<>();
        // Unlike fields added through optional, trustStore and certificateAlias take flags 257, as
        // jwtCache does below.
        trustStoreFields.put("trustStore", new BField(new BMapType(BTypes.typeString), "trustStore", 257));
        trustStoreFields.put("certificateAlias", new BField(BTypes.typeString, "certificateAlias", 257));
        trustStoreConfig.setFields(trustStoreFields);
        $type$JwtTrustStoreConfig = trustStoreConfig;

        BRecordType validatorConfig = new BRecordType("JwtValidatorConfig", PACKAGE, 0, true, 0);
        Map<String, BField> validatorFields = new LinkedHashMap<>();
        optional(validatorFields, "issuer", BTypes.typeString);
        optional(validatorFields, "audience", stringOrStrings);
        optional(validatorFields, "clockSkewInSeconds", BTypes.typeInt);
        optional(validatorFields, "trustStoreConfig", trustStoreConfig);
        // authenticateFromCache and addToAuthenticationCache fetch this field with getObjectValue
        // and call get, put and remove on it.
        validatorFields.put("jwtCache", new BField(ballerina.cache.___init.$type$Cache, "jwtCache", 257));
        validatorConfig.setFields(validatorFields);
        $type$JwtValidatorConfig = validatorConfig;

        BObjectType provider = new BObjectType("InboundJwtAuthProvider", PACKAGE, 0);
        Map<String, BField> providerFields = new LinkedHashMap<>();
        providerFields.put("jwtValidatorConfig", new BField(validatorConfig, "jwtValidatorConfig", 0));
        provider.setFields(providerFields);
        // The initializer takes a JwtValidatorConfig and returns nil; authenticate, the only
        // attached function, takes a string and returns a boolean or an auth:Error.
        provider.setInitializer(new AttachedFunction("__init", provider,
                new BFunctionType(new BType[]{validatorConfig}, BTypes.typeNull), 0));
        provider.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("authenticate", provider,
                new BFunctionType(new BType[]{BTypes.typeString}, new BUnionType(new BType[]{BTypes.typeBoolean,
                        ballerina.auth.___init.$type$Error}, 0)), 0)});
        $type$InboundJwtAuthProvider = provider;
    }

    /**
     * Keys the field by its name, so a repeated name replaces the earlier field; every field added
     * here shares flags 8193.
     */
    private static void optional(Map<String, BField> fields, String name, BType type) {
        fields.put(name, new BField(type, name, 8193));
    }
}
