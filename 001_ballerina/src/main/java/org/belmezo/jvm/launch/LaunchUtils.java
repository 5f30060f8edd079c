package org.belmezo.jvm.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Program start-up: the configuration given as key=value arguments, and the listeners.
 */
public final class LaunchUtils {

    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();

    private LaunchUtils() {
    }

    /**
     * Reads each key=value argument into the configuration; other arguments are left alone.
     */
    public static void initConfigurations(String[] args) {
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) {
                CONFIG.put(arg.substring(0, eq).trim(), arg.substring(eq + 1).trim());
            }
        }
    }

    /**
     * The configured value of key: from the program's arguments, else a system property, else
     * null.
     */
    public static String getConfigValue(String key) {
        String value = CONFIG.get(key);
        return value != null ? value : System.getProperty(key);
    }

    /**
     * main calls this before the module start, and stopListeners after it. The modules start and
     * stop their own listeners, so neither has anything to do.
     */
    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
