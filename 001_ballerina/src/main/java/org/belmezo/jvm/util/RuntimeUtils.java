package org.belmezo.jvm.util;

import org.belmezo.jvm.values.ErrorValue;

/**
 * What a program does with a panic or an error result of its module init and start.
 */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    /**
     * A panic of init or start: printed to standard error, and the program ends with status 1.
     */
    public static void handleRuntimeErrors(Throwable throwable) {
        System.err.println("error: " + throwable);
        Runtime.getRuntime().exit(1);
    }

    /**
     * An error returned by init or start ends the program like a panic; nil lets it go on.
     */
    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            handleRuntimeErrors((ErrorValue) returnValue);
        }
    }

    /**
     * A panic while the modules stop: logged to standard error, never thrown.
     */
    public static void silentlyLogBadSad(Throwable throwable) {
        System.err.println("error while stopping: " + throwable);
    }
}
