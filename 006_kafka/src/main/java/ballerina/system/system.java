package ballerina.system;

import java.util.UUID;

import org.belmezo.jvm.scheduling.Strand;

/**
 * Functions of the system module.
 */
public class system {

    /**
     * A new random (version 4) UUID as a string.
     */
    public static String uuid(Strand strand) {
        return UUID.randomUUID().toString();
    }
}
