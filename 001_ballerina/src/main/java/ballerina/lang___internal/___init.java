package ballerina.lang___internal;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the lang.__internal module. It keeps no state, so its init, start and stop have
 * nothing to do and return nil.
 */
public class ___init {

    public static Object ballerina_lang___internal__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang___internal__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang___internal__stop_(Strand strand) {
    }
}
