package ballerina.config;

import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Strand;

/**
 * The configuration module: values given to the program as key=value arguments or as system
 * properties.
 */
public class config {

    /**
     * The configured value of key as an int, or defaultValue when the key is not configured. A
     * value that is not an integer fails with a NumberFormatException.
     */
    public static long getAsInt(Strand strand, String key, boolean keyIsSet, long defaultValue,
                                boolean defaultValueIsSet) {
        String value = LaunchUtils.getConfigValue(key);
        return value == null ? defaultValue : Long.parseLong(value.trim());
    }
}
