/*
 * Builds the http module's object and record types at module init and registers a value creator
 * that makes them by name. ballerina_http__init_ fills the static type fields through $createTypes
 * and only then registers the creator, because both create methods read those fields.
 * createObjectValue builds one of four objects and runs its __init on a new Strand with the given
 * args. If that result is an ErrorValue it is thrown, so callers only ever receive initialised
 * objects.
 */
package ballerina.http;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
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
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * The types of the http module that the prometheus reporter and its listener use, and its value
 * creator. A ListenerConfiguration is {host, filters}; a RequestFilter is any object with a
 * filterRequest method.
 */
public class ___init extends ValueCreator {

    public static BType $type$FilterContext;

    public static BType $type$RequestFilter;

    public static BType $type$Response;

    public static BType $type$Caller;

    public static BType $type$Request;

    public static BType $type$Listener;

    public static BType $type$ListenerConfiguration;

    @Override
    public MapValue createRecordValue(String recordName) {
        if (recordName.equals("ListenerConfiguration")) {
            // Only ListenerConfiguration can be made here. The map takes its type from the static
            // field, which is still null if $createTypes has not run.
            return new MapValueImpl<>($type$ListenerConfiguration);
        }
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object[] args) {
        ObjectValue object;
        // FilterContext and RequestFilter have types but no case here, so asking for either throws
        // like any unknown name.
        switch (objectName) {
            case "Caller":
                object = new $value$Caller((BObjectType) $type$Caller);
                break;
            case "Request":
                object = new $value$Request((BObjectType) $type$Request);
                break;
            case "Response":
                object = new $value$Response((BObjectType) $type$Response);
                break;
            case "Listener":
                object = new $value$Listener((BObjectType) $type$Listener);
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
        // The new Strand is built from the caller's scheduler, parent and properties, and __init
        // receives args as given. For Listener, args[0] and args[2] become port and config.
        Object initResult = object.call(new Strand(scheduler, parent, properties), "__init", args);
        // An object whose __init returns an error is dropped and the error is thrown in its place.
        if (initResult instanceof ErrorValue) {
            throw (ErrorValue) initResult;
        }
        return object;
    }

    public static void $createTypes() {
        BPackage pkg = new BPackage("ballerina", "http", "");
        // All seven types are created before any fields are set, because their fields refer to one
        // another. For example, Caller's config uses ListenerConfiguration, and filterRequest
        // takes Caller, Request and FilterContext.
        BObjectType filterContext = new BObjectType("FilterContext", pkg, 0);
        BObjectType requestFilter = new BObjectType("RequestFilter", pkg, BObjectType.ABSTRACT);
        BObjectType response = new BObjectType("Response", pkg, 0);
        BObjectType caller = new BObjectType("Caller", pkg, 0);
        BObjectType request = new BObjectType("Request", pkg, 0);
        BObjectType listener = new BObjectType("Listener", pkg, 0);
        BRecordType listenerConfiguration = new BRecordType("ListenerConfiguration", pkg, 0, true, 0);
        filterContext.setFields(fields(BTypes.typeAnyService, "serviceRef", BTypes.typeString, "serviceName",
                BTypes.typeString, "resourceName"));
        requestFilter.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("filterRequest",
                requestFilter, new BFunctionType(new BType[]{caller, request, filterContext}, BTypes.typeBoolean),
                1)});
        response.setFields(fields(BTypes.typeInt, "statusCode", BTypes.typeAny, "payload"));
        // Accepts either a FilterContext or nil, which matches the null the slot holds after
        // Caller's no-op __init.
        caller.setFields(fields(listenerConfiguration, "config", new BUnionType(new BType[]{filterContext,
                BTypes.typeNull}, 0), "filterContext"));
        request.setFields(fields(BTypes.typeString, "method", BTypes.typeString, "rawPath"));
        listener.setFields(fields(BTypes.typeInt, "port", listenerConfiguration, "config"));
        listenerConfiguration.setFields(fields(BTypes.typeString, "host", new BArrayType(requestFilter, -1),
                "filters"));
        // The statics are assigned last, once every setFields call has run.
        $type$FilterContext = filterContext;
        $type$RequestFilter = requestFilter;
        $type$Response = response;
        $type$Caller = caller;
        $type$Request = request;
        $type$Listener = listener;
        $type$ListenerConfiguration = listenerConfiguration;
    }

    /**
     * Fields from (type, name) pairs, in order.
     */
    private static Map<String, BField> fields(Object... typesAndNames) {
        // The LinkedHashMap keeps fields in the order they are passed. Arguments must alternate
        // type then name, so an odd count fails on the last read: with three arguments, the loop
        // reaches index 3 and throws ArrayIndexOutOfBoundsException.
        Map<String, BField> fields = new LinkedHashMap<>();
        for (int i = 0; i < typesAndNames.length; i += 2) {
            String name = (String) typesAndNames[i + 1];
            fields.put(name, new BField((BType) typesAndNames[i], name, 257));
        }
        return fields;
    }

    public static Object ballerina_http__init_(Strand strand) {
        $createTypes();
        // Registration comes after $createTypes, so the creator never builds a value from a null
        // type.
        ValueCreator.addValueCreator("ballerina", "http", "", new ___init());
        return null;
    }

    public static Object ballerina_http__start_(Strand strand) {
        return null;
    }

    public static void ballerina_http__stop_(Strand strand) {
    }
}
