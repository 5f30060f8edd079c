package org.belmezo.jvm.observability;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;

/**
 * The observation calls that generated functions make around observed resources and remote
 * calls. Each strand has a stack of open observations, kept here rather than in the strand, so an
 * observation stays open while its strand yields. Stopping one records, under its tags, the
 * request counter, the error counter and the response-time gauge in the MetricRegistry.
 */
public final class ObserveUtils {

    private static final Map<Strand, Deque<Observation>> OBSERVATIONS = new ConcurrentHashMap<>();

    private ObserveUtils() {
    }

    public static void startResourceObservation(Strand strand, String serviceName, String resourceName) {
        start(strand, "service", serviceName, "resource", resourceName);
    }

    public static void startCallableObservation(Strand strand, String connectorName, String actionName) {
        start(strand, "connector_name", connectorName, "action", actionName);
    }

    /**
     * Marks the innermost open observation of the strand as failed.
     */
    public static void reportError(Strand strand, ErrorValue error) {
        Deque<Observation> open = OBSERVATIONS.get(strand);
        if (open != null && !open.isEmpty()) {
            open.peek().failed = true;
        }
    }

    /**
     * Closes the innermost open observation of the strand and records it.
     */
    public static void stopObservation(Strand strand) {
        Deque<Observation> open = OBSERVATIONS.get(strand);
        Observation observation = open == null ? null : open.poll();
        if (observation == null) {
            return;
        }
        if (open.isEmpty()) {
            OBSERVATIONS.remove(strand);
        }
        MetricRegistry.increment("requests_total", "Total number of requests", observation.tags, 1);
        MetricRegistry.increment("errors_total", "Total number of requests that failed", observation.tags,
                observation.failed ? 1 : 0);
        MetricRegistry.setGauge("response_time_seconds", "Response time in seconds", observation.tags,
                (System.nanoTime() - observation.startNanos) / 1e9);
    }

    private static void start(Strand strand, String ownerKey, String owner, String nameKey, String name) {
        Map<String, String> tags = new LinkedHashMap<>();
        tags.put(ownerKey, owner);
        tags.put(nameKey, name);
        OBSERVATIONS.computeIfAbsent(strand, s -> new ArrayDeque<>()).push(new Observation(tags));
    }

    private static final class Observation {
        final Map<String, String> tags;
        final long startNanos = System.nanoTime();
        boolean failed;

        Observation(Map<String, String> tags) {
            this.tags = tags;
        }
    }
}
