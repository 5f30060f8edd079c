package ballerina.lang_float;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the lang.float module. It keeps no state, so its init, start and stop have nothing to
 * do and return nil.
 */
public class ___init {

    public static Object ballerina_lang_float__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_float__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_float__stop_(Strand strand) {
    }
}
