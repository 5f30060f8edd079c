/*
 * Builds the runtime type descriptions of the gRPC module once, registers an instance of this
 * class as the module's value creator, and fills a shared default pool configuration. $createTypes
 * creates every record type empty, fills their fields once all of them exist, then builds the
 * object types and the error types; each error type gets one reason from STATUS_REASONS and the
 * Detail record as its detail type. Module init runs the annotations module first and this module
 * second, and stop runs them in the reverse order. Records and objects are then made by name
 * through createRecordValue and createObjectValue, which run each value's init step.
 */
package ballerina.grpc;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BMapType;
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
 * The gRPC module: its types, its sixteen error types, the global client connection pool
 * configuration, its value creator and its lifecycle.
 */
public class ___init extends ValueCreator {

    /**
     * Shared by every record, object and error type built below, so all of them report the same
     * module.
     */
    private static final BPackage PKG = new BPackage("ballerina", "grpc", "");

    /**
     * Each type field stays null until $createTypes runs, and $type$Caller also serves as the
     * marker that the types have been built.
     */
    public static BType $type$ClientConfiguration;
    public static BType $type$ListenerConfiguration;
    public static BType $type$PoolConfiguration;
    public static BType $type$SecureSocket;
    public static BType $type$ListenerSecureSocket;
    public static BType $type$Protocols;
    public static BType $type$ValidateCert;
    public static BType $type$ListenerOcspStapling;
    public static BType $type$Remote;
    public static BType $type$Local;
    public static BType $type$ServiceDescriptorData;
    public static BType $type$GrpcServiceConfig;
    public static BType $type$GrpcResourceConfig;
    public static BType $type$Detail;
    public static BType $type$Client;
    public static BType $type$Listener;
    public static BType $type$Caller;
    public static BType $type$Headers;
    public static BType $type$StreamingClient;
    public static BType $type$ConnectionManager;
    public static BType $type$CancelledError;
    public static BType $type$UnKnownError;
    public static BType $type$InvalidArgumentError;
    public static BType $type$DeadlineExceededError;
    public static BType $type$NotFoundError;
    public static BType $type$AleadyExistsError;
    public static BType $type$PermissionDeniedError;
    public static BType $type$UnauthenticatedError;
    public static BType $type$ResourceExhaustedError;
    public static BType $type$FailedPreconditionError;
    public static BType $type$AbortedError;
    public static BType $type$OutOfRangeError;
    public static BType $type$UnimplementedError;
    public static BType $type$InternalError;
    public static BType $type$UnavailableError;
    public static BType $type$DataLossError;

    /**
     * The pool configuration that every Client hands to its native init when its own
     * configuration names no pool.
     */
    public static MapValue globalGrpcClientConnPool;

    /**
     * The error reason of each gRPC status code, indexed by the code (0, OK, has none).
     */
    public static final String[] STATUS_REASONS = {null,
        "{ballerina/grpc}CancelledError", "{ballerina/grpc}UnKnownError", "{ballerina/grpc}InvalidArgumentError",
        "{ballerina/grpc}DeadlineExceededError", "{ballerina/grpc}NotFoundError",
        "{ballerina/grpc}AlreadyExistsError", "{ballerina/grpc}PermissionDeniedError",
        "{ballerina/grpc}ResourceExhaustedError", "{ballerina/grpc}FailedPreconditionError",
        "{ballerina/grpc}AbortedError", "{ballerina/grpc}OutOfRangeError", "{ballerina/grpc}UnimplementedError",
        "{ballerina/grpc}InternalError", "{ballerina/grpc}UnavailableError", "{ballerina/grpc}DataLossError",
        "{ballerina/grpc}UnauthenticatedError"};

    /**
     * Creates and fills every type of the module; the types are made once.
     */
    public static synchronized void $createTypes() {
        // Only $type$Caller is tested: it is assigned after every record type has been built and
        // filled. A later call therefore returns at once instead of building a second set of type
        // objects that would replace the first, and the synchronized modifier makes a concurrent
        // call wait for the running one to finish.
        if ($type$Caller != null) {
            return;
        }
        // Every record type is created empty and is filled only after all of them exist, because
        // fields name other records; for example, ClientConfiguration's poolConfig names
        // PoolConfiguration, and SecureSocket's protocol names Protocols.
        $type$ClientConfiguration = new BRecordType("ClientConfiguration", PKG, 1, true, 6);
        $type$ListenerConfiguration = new BRecordType("ListenerConfiguration", PKG, 1, true, 6);
        $type$PoolConfiguration = new BRecordType("PoolConfiguration", PKG, 1, true, 6);
        $type$SecureSocket = new BRecordType("SecureSocket", PKG, 1, true, 6);
        $type$ListenerSecureSocket = new BRecordType("ListenerSecureSocket", PKG, 1, true, 6);
        $type$Protocols = new BRecordType("Protocols", PKG, 1, true, 6);
        $type$ValidateCert = new BRecordType("ValidateCert", PKG, 1, true, 6);
        $type$ListenerOcspStapling = new BRecordType("ListenerOcspStapling", PKG, 1, true, 6);
        $type$Remote = new BRecordType("Remote", PKG, 1, true, 6);
        $type$Local = new BRecordType("Local", PKG, 1, true, 6);
        $type$ServiceDescriptorData = new BRecordType("ServiceDescriptorData", PKG, 1, true, 6);
        $type$GrpcServiceConfig = new BRecordType("GrpcServiceConfig", PKG, 1, true, 6);
        $type$GrpcResourceConfig = new BRecordType("GrpcResourceConfig", PKG, 1, true, 6);
        $type$Detail = new BRecordType("Detail", PKG, 1, true, 6);
        // One string-array type is shared by both ciphers fields and by Protocols' versions.
        BType stringArray = new BArrayType(BTypes.typeString);
        // The key and trust stores are records of the crypto module: a path and a password.
        BType store = optional(new BMapType(BTypes.typeAnydata));
        // The pairs are stored in the order given. Wrapping a record type in optional lets that
        // field also hold nil, as poolConfig and secureSocket do here.
        fields($type$ClientConfiguration, "timeoutInMillis", BTypes.typeInt,
                "poolConfig", optional($type$PoolConfiguration), "secureSocket", optional($type$SecureSocket),
                "compression", BTypes.typeString);
        fields($type$ListenerConfiguration, "host", BTypes.typeString,
                "secureSocket", optional($type$ListenerSecureSocket), "timeoutInMillis", BTypes.typeInt);
        fields($type$PoolConfiguration, "maxActiveConnections", BTypes.typeInt, "maxIdleConnections", BTypes.typeInt,
                "waitTimeInMillis", BTypes.typeInt, "maxActiveStreamsPerConnection", BTypes.typeInt);
        fields($type$SecureSocket, "disable", BTypes.typeBoolean, "trustStore", store, "keyStore", store,
                "certFile", BTypes.typeString, "keyFile", BTypes.typeString, "keyPassword", BTypes.typeString,
                "trustedCertFile", BTypes.typeString, "protocol", optional($type$Protocols),
                "certValidation", optional($type$ValidateCert), "ciphers", stringArray,
                "verifyHostname", BTypes.typeBoolean, "shareSession", BTypes.typeBoolean,
                "ocspStapling", BTypes.typeBoolean);
        fields($type$ListenerSecureSocket, "trustStore", store, "keyStore", store, "certFile", BTypes.typeString,
                "keyFile", BTypes.typeString, "keyPassword", BTypes.typeString, "trustedCertFile", BTypes.typeString,
                "protocol", optional($type$Protocols), "certValidation", optional($type$ValidateCert),
                "ciphers", stringArray, "sslVerifyClient", BTypes.typeString, "shareSession", BTypes.typeBoolean,
                "ocspStapling", optional($type$ListenerOcspStapling));
        fields($type$Protocols, "name", BTypes.typeString, "versions", stringArray);
        fields($type$ValidateCert, "enable", BTypes.typeBoolean, "cacheSize", BTypes.typeInt,
                "cacheValidityPeriod", BTypes.typeInt);
        fields($type$ListenerOcspStapling, "enable", BTypes.typeBoolean, "cacheSize", BTypes.typeInt,
                "cacheValidityPeriod", BTypes.typeInt);
        fields($type$Remote, "host", BTypes.typeString, "port", BTypes.typeInt);
        fields($type$Local, "host", BTypes.typeString, "port", BTypes.typeInt);
        fields($type$ServiceDescriptorData, "descriptor", BTypes.typeString,
                "descMap", new BMapType(BTypes.typeAny));
        fields($type$GrpcServiceConfig, "name", BTypes.typeString, "clientStreaming", BTypes.typeBoolean,
                "serverStreaming", BTypes.typeBoolean);
        fields($type$GrpcResourceConfig, "streaming", BTypes.typeBoolean);
        // cause is added by hand after fields(...) has installed the map, because it needs an
        // optional error type and the flag 8193 instead of the flag 1 that fields gives every
        // field.
        fields($type$Detail, "message", BTypes.typeString);
        ((BRecordType) $type$Detail).fields.put("cause", new BField(optional(BTypes.typeError), "cause", 8193));

        // Object types follow the records because their fields name ClientConfiguration,
        // ListenerConfiguration, Remote, Local and PoolConfiguration. Headers and StreamingClient
        // get no fields.
        $type$Client = object("Client", "config", $type$ClientConfiguration, "url", BTypes.typeString);
        $type$Listener = object("Listener", "port", BTypes.typeInt, "config", $type$ListenerConfiguration);
        $type$Caller = object("Caller", "remoteDetails", $type$Remote, "local", $type$Local,
                "instanceId", BTypes.typeInt);
        $type$Headers = object("Headers");
        $type$StreamingClient = object("StreamingClient");
        $type$ConnectionManager = object("ConnectionManager", "poolConfig", $type$PoolConfiguration);

        // Each number is the status code that picks the reason. For example,
        // error("UnauthenticatedError", 16) takes STATUS_REASONS[16], which is
        // "{ballerina/grpc}UnauthenticatedError".
        $type$CancelledError = error("CancelledError", 1);
        $type$UnKnownError = error("UnKnownError", 2);
        $type$InvalidArgumentError = error("InvalidArgumentError", 3);
        $type$DeadlineExceededError = error("DeadlineExceededError", 4);
        $type$NotFoundError = error("NotFoundError", 5);
        $type$AleadyExistsError = error("AleadyExistsError", 6);
        $type$PermissionDeniedError = error("PermissionDeniedError", 7);
        $type$ResourceExhaustedError = error("ResourceExhaustedError", 8);
        $type$FailedPreconditionError = error("FailedPreconditionError", 9);
        $type$AbortedError = error("AbortedError", 10);
        $type$OutOfRangeError = error("OutOfRangeError", 11);
        $type$UnimplementedError = error("UnimplementedError", 12);
        $type$InternalError = error("InternalError", 13);
        $type$UnavailableError = error("UnavailableError", 14);
        $type$DataLossError = error("DataLossError", 15);
        $type$UnauthenticatedError = error("UnauthenticatedError", 16);
    }

    /**
     * Builds a new union of the given type and nil on each call. The store variable is one such
     * union used for both stores, while each optional($type$Protocols) call makes its own.
     */
    private static BType optional(BType type) {
        return new BUnionType(new BType[]{type, BTypes.typeNull}, 0);
    }

    /**
     * Gives a record type its fields, as name and type pairs; each has a default value.
     */
    private static void fields(BType type, Object... nameTypePairs) {
        // A LinkedHashMap keeps the fields in the order the pairs are given.
        Map<String, BField> fields = new LinkedHashMap<>();
        // Arguments alternate between name and type, so i steps by two. An odd count makes
        // nameTypePairs[i + 1] throw ArrayIndexOutOfBoundsException, and a value of the wrong kind
        // fails the String or BType cast. A repeated name keeps its first position but takes the
        // later type.
        for (int i = 0; i < nameTypePairs.length; i += 2) {
            String name = (String) nameTypePairs[i];
            fields.put(name, new BField((BType) nameTypePairs[i + 1], name, 1));
        }
        ((BRecordType) type).setFields(fields);
    }

    private static BObjectType object(String name, Object... nameTypePairs) {
        // Every object type gets the same flag value, and its fields go straight into the map from
        // getFields, in pair order. The stepping and failure cases are the same as in fields(...).
        BObjectType type = new BObjectType(name, PKG, 131073);
        for (int i = 0; i < nameTypePairs.length; i += 2) {
            String field = (String) nameTypePairs[i];
            type.getFields().put(field, new BField((BType) nameTypePairs[i + 1], field, 1));
        }
        return type;
    }

    private static BErrorType error(String name, int statusCode) {
        Set<Object> reasons = new LinkedHashSet<>();
        // The reason set holds exactly one entry. Codes 1 to 16 are used; 0 would put null into
        // the set, and 17 or more would throw ArrayIndexOutOfBoundsException because the table has
        // 17 slots.
        reasons.add(STATUS_REASONS[statusCode]);
        // The finite type is named after the error, for example "$anonType$NotFoundError" for code
        // 5, so each error type has its own reason type.
        BErrorType type = new BErrorType(name, PKG, new BFiniteType("$anonType$" + name, reasons, 6));
        // Every gRPC error type shares the Detail record, which is why the error(...) calls come
        // after $type$Detail is created and filled.
        type.setDetailType($type$Detail);
        return type;
    }

    /**
     * Makes the types, registers the value creator and fills the global pool configuration.
     */
    public static Object ballerina_grpc__init_(Strand strand) {
        // The types must come first: the pool below is built from $type$PoolConfiguration, which
        // is null until $createTypes runs. A repeated init call does not rebuild them.
        $createTypes();
        // Registers under the same org and module name that PKG carries.
        ValueCreator.addValueCreator("ballerina", "grpc", "", new ___init());
        $value$PoolConfiguration pool = new $value$PoolConfiguration($type$PoolConfiguration);
        // $init sets the record's defaults before the record is stored in
        // globalGrpcClientConnPool, so the field is only ever set to a filled record. Each init
        // call stores a new pool in its place.
        $value$PoolConfiguration.$init(strand, pool);
        globalGrpcClientConnPool = pool;
        // Returns null; this init never returns an error value.
        return null;
    }

    public static Object ballerina_grpc__start_(Strand strand) {
        return null;
    }

    public static void ballerina_grpc__stop_(Strand strand) {
    }

    /**
     * Runs the init of the imported modules, then this module's own.
     */
    public static Object $moduleInit(Strand strand) {
        // The imported annotations module is initialised first. Its result is not checked, and
        // only this module's init result is returned.
        ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
        return ballerina_grpc__init_(strand);
    }

    public static Object $moduleStart(Strand strand) {
        // Same order as init: annotations first, and only this module's start result is returned.
        ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
        return ballerina_grpc__start_(strand);
    }

    public static void $moduleStop() {
        // No strand is passed in, so one with a null argument is made and shared by both stop
        // calls. This module stops before the annotations module, the reverse of the init order.
        Strand strand = new Strand(null);
        ballerina_grpc__stop_(strand);
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_(strand);
    }

    /**
     * Creates a record of the module by its type name, with its defaults set.
     */
    @Override
    public MapValue createRecordValue(String name) {
        // Each call makes its own Strand with a null argument for the record's $init. The type
        // fields read here are set by $createTypes, which ballerina_grpc__init_ runs before it
        // registers this creator.
        Strand strand = new Strand(null);
        switch (name) {
            // Every case follows the same steps: construct the value class with the matching type
            // field, run its static $init to set the defaults, and return it. For example,
            // "PoolConfiguration" gives the same kind of record that globalGrpcClientConnPool
            // holds.
            case "ClientConfiguration": {
                $value$ClientConfiguration value = new $value$ClientConfiguration($type$ClientConfiguration);
                $value$ClientConfiguration.$init(strand, value);
                return value;
            }
            case "ListenerConfiguration": {
                $value$ListenerConfiguration value = new $value$ListenerConfiguration($type$ListenerConfiguration);
                $value$ListenerConfiguration.$init(strand, value);
                return value;
            }
            case "PoolConfiguration": {
                $value$PoolConfiguration value = new $value$PoolConfiguration($type$PoolConfiguration);
                $value$PoolConfiguration.$init(strand, value);
                return value;
            }
            case "SecureSocket": {
                $value$SecureSocket value = new $value$SecureSocket($type$SecureSocket);
                $value$SecureSocket.$init(strand, value);
                return value;
            }
            case "ListenerSecureSocket": {
                $value$ListenerSecureSocket value = new $value$ListenerSecureSocket($type$ListenerSecureSocket);
                $value$ListenerSecureSocket.$init(strand, value);
                return value;
            }
            case "Protocols": {
                $value$Protocols value = new $value$Protocols($type$Protocols);
                $value$Protocols.$init(strand, value);
                return value;
            }
            case "ValidateCert": {
                $value$ValidateCert value = new $value$ValidateCert($type$ValidateCert);
                $value$ValidateCert.$init(strand, value);
                return value;
            }
            case "ListenerOcspStapling": {
                $value$ListenerOcspStapling value = new $value$ListenerOcspStapling($type$ListenerOcspStapling);
                $value$ListenerOcspStapling.$init(strand, value);
                return value;
            }
            case "Remote": {
                $value$Remote value = new $value$Remote($type$Remote);
                $value$Remote.$init(strand, value);
                return value;
            }
            case "Local": {
                $value$Local value = new $value$Local($type$Local);
                $value$Local.$init(strand, value);
                return value;
            }
            case "ServiceDescriptorData": {
                $value$ServiceDescriptorData value = new $value$ServiceDescriptorData($type$ServiceDescriptorData);
                $value$ServiceDescriptorData.$init(strand, value);
                return value;
            }
            case "GrpcServiceConfig": {
                $value$GrpcServiceConfig value = new $value$GrpcServiceConfig($type$GrpcServiceConfig);
                $value$GrpcServiceConfig.$init(strand, value);
                return value;
            }
            case "GrpcResourceConfig": {
                $value$GrpcResourceConfig value = new $value$GrpcResourceConfig($type$GrpcResourceConfig);
                $value$GrpcResourceConfig.$init(strand, value);
                return value;
            }
            case "Detail": {
                $value$Detail value = new $value$Detail($type$Detail);
                $value$Detail.$init(strand, value);
                return value;
            }
            // Names are matched exactly and case-sensitively. An unknown name, or an object name
            // such as "Client", throws instead of returning null.
            default:
                throw new BLangRuntimeException("No such record: " + name);
        }
    }

    /**
     * Creates an object of the module by its type name and runs its __init with args (value and
     * flag pairs); an error that __init returns is thrown.
     */
    @Override
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand parent,
                                         Map<String, Object> properties, Object[] args) {
        // Object names are matched separately from record names. Each case casts its type field to
        // BObjectType, which holds because object(...) built every one of them.
        ObjectValue value;
        switch (name) {
            case "Client":
                value = new $value$Client((BObjectType) $type$Client);
                break;
            case "Listener":
                value = new $value$Listener((BObjectType) $type$Listener);
                break;
            case "Caller":
                value = new $value$Caller((BObjectType) $type$Caller);
                break;
            case "Headers":
                value = new $value$Headers((BObjectType) $type$Headers);
                break;
            case "StreamingClient":
                value = new $value$StreamingClient((BObjectType) $type$StreamingClient);
                break;
            case "ConnectionManager":
                value = new $value$ConnectionManager((BObjectType) $type$ConnectionManager);
                break;
            // An unknown name throws before any strand is made or any __init runs.
            default:
                throw new BLangRuntimeException("No such object: " + name);
        }
        // The object exists before __init runs. __init runs on a new Strand built from the
        // scheduler, parent strand and properties given, and args is passed to it unchanged.
        Object result = value.call(new Strand(scheduler, parent, properties), "__init", args);
        // An ErrorValue returned by __init is thrown rather than returned, so the caller does not
        // get the half-initialised object. Any other result, null included, is dropped and the
        // object is returned.
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
        return value;
    }
}
