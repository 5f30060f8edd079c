package ballerina.io;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the io module. It keeps no state, so its init, start and stop have
 * nothing to do and return nil.
 */
public class ___init {

    public static Object ballerina_io__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_io__start_(Strand strand) {
        return null;
    }

    public static void ballerina_io__stop_(Strand strand) {
    }
}
