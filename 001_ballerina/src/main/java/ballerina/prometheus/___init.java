/*
 * Runs the prometheus module as a program. main loads the configuration, runs the module init,
 * which creates an http listener with the reporter service attached and keeps it in $listener, and
 * then runs start on that listener. A shutdown hook calls $moduleStop, which runs stop on its own
 * scheduler. $listener is the state that init, start and stop share. It is set only by a fully
 * successful init, so start depends on init and stop tolerates its absence.
 */
package ballerina.prometheus;

import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * The prometheus module: its init reads the host and port from the configuration, creates an
 * http listener there with the reporter service attached (GET /metrics), its start starts the
 * listener and its stop stops it. The listener's configuration has no request filters.
 */
public class ___init extends ValueCreator {

    /**
     * Configuration keys read in ballerina_prometheus__init_. When a key has no value, the
     * DEFAULT_ constants are used instead.
     */
    public static final String HOST_KEY = "prometheus.host";
    public static final String PORT_KEY = "prometheus.port";
    public static final String DEFAULT_HOST = "0.0.0.0";
    /**
     * Kept as a string because it goes through Long.parseLong just like a configured port.
     */
    public static final String DEFAULT_PORT = "9464";

    public static BType $type$PrometheusReporter__service_0;

    /**
     * Keyed by service name and by service.method, and rebuilt on each init call.
     */
    public static MapValue $annotation_data;

    /** The listener that init creates and start starts. */
    public static ObjectValue $listener;

    @Override
    public MapValue createRecordValue(String recordName) {
        // The module has no record types, so every name panics.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object[] args) {
        // The reporter service is the only object this creator makes.
        if (!objectName.equals("PrometheusReporter__service_0")) {
            throw new BLangRuntimeException("No such field or method: " + objectName);
        }
        ObjectValue service = new $value$PrometheusReporter__service_0(
                (BObjectType) $type$PrometheusReporter__service_0);
        // The service's __init runs on a new strand built from the given scheduler, parent and
        // properties. ballerina_prometheus__init_ passes null for the scheduler and the
        // properties.
        service.call(new Strand(scheduler, parent, properties), "__init", args);
        return service;
    }

    /**
     * Reads the key=value arguments, runs init and start, and returns; the listener keeps the
     * program alive until it is stopped (the shutdown hook stops it).
     */
    public static void main(String[] args) {
        // The configuration must be loaded before init, which reads prometheus.host and
        // prometheus.port through LaunchUtils.getConfigValue.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(true);
        // The hook is installed before init, so a shutdown during init still runs stop, which
        // checks $listener for null.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads args[0] as its Strand, so the array has one slot for it.
        FutureValue initFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        scheduler.start();
        // A panic in init ends main before start is scheduled, so the listener is never started.
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        // Start is scheduled only after init has finished without a panic and its result has been
        // handled. The same scheduler is started again for it.
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
    }

    /**
     * These lambdas adapt the scheduler's Object[] calling convention to the typed module
     * functions.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    public static void $lambda$ballerina_prometheus__stop_(Object[] args) {
        ballerina_prometheus__stop_((Strand) args[0]);
    }

    /**
     * The service type: one resource, getMetrics(Caller, Request).
     */
    public static void $createTypes() {
        BObjectType service = new BObjectType("PrometheusReporter__service_0",
                new BPackage("ballerina", "prometheus", ""), 0);
        service.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("getMetrics", service,
                new BFunctionType(new BType[]{ballerina.http.___init.$type$Caller,
                        ballerina.http.___init.$type$Request}, BTypes.typeNull), 1)});
        $type$PrometheusReporter__service_0 = service;
    }

    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "prometheus", "", new ___init());
    }

    /**
     * Stops the listener; a panic is logged.
     */
    public static void $moduleStop() {
        // Builds a scheduler of its own, since main's scheduler is a local of main and cannot be
        // reached from the hook.
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue stopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_prometheus__stop_, null), null);
        scheduler.start();
        if (stopFuture.panic != null) {
            // A stop failure is only logged, so the shutdown goes on.
            RuntimeUtils.silentlyLogBadSad(stopFuture.panic);
        }
    }

    /**
     * Runs the inits of the modules this one uses, then its own; the first error is returned.
     * None of them yields.
     */
    public static Object $moduleInit(Strand strand) {
        // This module's own init comes last, after http, whose types and value creator it uses.
        ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
        Object result = ballerina.lang_array.___init.ballerina_lang_array__init_(strand);
        // Of the dependency results, only lang_array's is tested. An error there returns before
        // observe and http run.
        if (TypeChecker.checkIsType(result, BTypes.typeError)) {
            return result;
        }
        ballerina.observe.___init.ballerina_observe__init_(strand);
        ballerina.http.___init.ballerina_http__init_(strand);
        return ballerina_prometheus__init_(strand);
    }

    public static Object $moduleStart(Strand strand) {
        return ballerina_prometheus__start_(strand);
    }

    /**
     * Attaches the reporter's annotations (base path "/", resource path "/metrics", method GET),
     * then creates the listener on the configured host and port and attaches the service.
     */
    @SuppressWarnings("unchecked")
    public static Object ballerina_prometheus__init_(Strand strand) {
        // Types and the creator come first, because processAnnotations needs the service type and
        // createObjectValue below builds from it.
        $currentModuleInit(strand);
        // A new map on each call, so a second init replaces the annotations rather than adding to
        // them.
        $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // Keys follow processAnnotations: the bare type name for the service and typeName.method
        // for the resource, so both entries land on the service type.
        MapUtils.handleMapStore($annotation_data, "PrometheusReporter__service_0",
                annotation("ballerina/http:ServiceConfig", "basePath", "/"));
        MapUtils.handleMapStore($annotation_data, "PrometheusReporter__service_0.getMetrics",
                annotation("ballerina/http:ResourceConfig", "path", "/metrics",
                        "methods", new ArrayValue(new Object[]{"GET"}, new BArrayType(BTypes.typeString, -1))));
        AnnotationUtils.processAnnotations($annotation_data, $type$PrometheusReporter__service_0);
        String host = LaunchUtils.getConfigValue(HOST_KEY);
        String port = LaunchUtils.getConfigValue(PORT_KEY);
        MapValue<String, Object> config = ValueCreator.getValueCreator("ballerina", "http", "")
                .createRecordValue("ListenerConfiguration");
        // A missing host falls back to 0.0.0.0. The default port is applied where the port is
        // parsed below.
        config.put("host", host == null ? DEFAULT_HOST : host);
        config.put("filters", new ArrayValue(new BArrayType(ballerina.http.___init.$type$RequestFilter, -1), -1L));
        ObjectValue listener = new ballerina.http.$value$Listener((BObjectType) ballerina.http.___init.$type$Listener);
        // With no configured port, DEFAULT_PORT gives 9464L. A non-numeric value such as
        // prometheus.port=abc throws NumberFormatException here rather than returning an error
        // value.
        Object result = listener.call(strand, "__init",
                new Object[]{Long.parseLong(port == null ? DEFAULT_PORT : port), true, config, true});
        // An error from the listener's __init ends init before attaching, and $listener stays
        // unset.
        if (result instanceof ErrorValue) {
            return result;
        }
        // A new creator instance works as well as the registered one, since createObjectValue
        // keeps no state.
        ObjectValue service = new ___init().createObjectValue("PrometheusReporter__service_0", null, strand,
                null, new Object[0]);
        result = listener.call(strand, "__attach", new Object[]{service, true, null, true});
        if (result instanceof ErrorValue) {
            return result;
        }
        // Assigned only after both __init and __attach succeed.
        $listener = listener;
        return null;
    }

    public static Object ballerina_prometheus__start_(Strand strand) {
        // If init never reached the assignment, $listener is still null on a first run and this
        // call throws NullPointerException.
        return $listener.call(strand, "__start", new Object[0]);
    }

    public static void ballerina_prometheus__stop_(Strand strand) {
        // $listener is null when init failed or has not finished, for example during a shutdown in
        // init; stop then does nothing.
        if ($listener != null) {
            $listener.call(strand, "__stop", new Object[0]);
        }
    }

    /**
     * An annotation map: {name: {key: value, ...}}.
     */
    private static MapValue<String, Object> annotation(String name, Object... keysAndValues) {
        // Keys and values alternate. For example, ("ballerina/http:ResourceConfig", "path",
        // "/metrics") gives {"ballerina/http:ResourceConfig": {"path": "/metrics"}}.
        MapValue<String, Object> value = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            value.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        MapValue<String, Object> annotation = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotation.put(name, value);
        return annotation;
    }
}
