package ballerina.time;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the time module. It keeps no state, so its init, start and stop have nothing to
 * do and return nil.
 */
public class ___init {

    public static Object ballerina_time__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_time__start_(Strand strand) {
        return null;
    }

    public static void ballerina_time__stop_(Strand strand) {
    }
}
