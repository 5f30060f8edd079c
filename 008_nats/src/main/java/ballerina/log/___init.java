package ballerina.log;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the log module. It keeps no state, so its init, start and stop have nothing to
 * do and return nil.
 */
public class ___init {

    public static Object ballerina_log__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_log__start_(Strand strand) {
        return null;
    }

    public static void ballerina_log__stop_(Strand strand) {
    }
}
