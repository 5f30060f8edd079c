package ballerina.utils;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the utils module. It keeps no state, so its init, start and stop have nothing to
 * do and return nil.
 */
public class ___init {

    public static Object ballerina_utils__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_utils__start_(Strand strand) {
        return null;
    }

    public static void ballerina_utils__stop_(Strand strand) {
    }
}
