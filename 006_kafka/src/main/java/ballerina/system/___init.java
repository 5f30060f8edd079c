package ballerina.system;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the system module. It keeps no state, so its init, start and stop have nothing
 * to do and return nil.
 */
public class ___init {

    public static Object ballerina_system__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_system__start_(Strand strand) {
        return null;
    }

    public static void ballerina_system__stop_(Strand strand) {
    }
}
