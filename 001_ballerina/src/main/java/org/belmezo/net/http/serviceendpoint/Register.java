package org.belmezo.net.http.serviceendpoint;

import java.util.Arrays;
import java.util.Collections;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Adds each method of a service as a resource of the listener at basePath + path. basePath comes
 * from the service type's "ballerina/http:ServiceConfig" annotation (else "/" + the type name);
 * path and methods from the method's "ballerina/http:ResourceConfig" (else "/" + its name, any
 * method).
 */
public class Register {

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service) {
        Dispatcher dispatcher = (Dispatcher) listener.getNativeData(InitEndpoint.DISPATCHER);
        BObjectType type = service.getType();
        MapValue serviceConfig = annotation(type, type.getName(), "ballerina/http:ServiceConfig");
        String basePath = serviceConfig == null ? "/" + type.getName() : (String) serviceConfig.get("basePath");
        for (AttachedFunction function : type.getAttachedFunctions()) {
            MapValue resourceConfig = annotation(type, type.getName() + "." + function.funcName,
                    "ballerina/http:ResourceConfig");
            Object path = resourceConfig == null ? null : resourceConfig.get("path");
            Object methods = resourceConfig == null ? null : resourceConfig.get("methods");
            dispatcher.addResource(normalize(basePath + "/" + (path == null ? function.funcName : path)),
                    methods == null ? Collections.emptyList() : Arrays.asList(((ArrayValue) methods).getStringArray()),
                    service, function.funcName);
        }
        return null;
    }

    private static MapValue annotation(BObjectType type, String key, String name) {
        MapValue annotations = (MapValue) type.getAnnotation(key);
        return annotations == null ? null : (MapValue) annotations.get(name);
    }

    /**
     * The path with single slashes and no trailing slash ("/" stays).
     */
    private static String normalize(String path) {
        String single = path.replaceAll("/+", "/");
        return single.length() > 1 && single.endsWith("/") ? single.substring(0, single.length() - 1) : single;
    }
}
