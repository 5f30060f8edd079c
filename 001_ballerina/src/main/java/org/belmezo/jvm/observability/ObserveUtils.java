package org.belmezo.jvm.observability;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;

/**
 * The observation calls that generated functions make around observed resources and remote
 * calls.
 */
public final class ObserveUtils {

    private ObserveUtils() {
    }

    public static void startResourceObservation(Strand strand, String serviceName, String resourceName) {
    }

    public static void startCallableObservation(Strand strand, String connectorName, String actionName) {
    }

    public static void reportError(Strand strand, ErrorValue error) {
    }

    public static void stopObservation(Strand strand) {
    }
}
