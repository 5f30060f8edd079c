package ballerina.lang_error;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the lang.error module. It keeps no state, so its init, start and stop have nothing to
 * do and return nil.
 */
public class ___init {

    public static Object ballerina_lang_error__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_error__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_error__stop_(Strand strand) {
    }
}
