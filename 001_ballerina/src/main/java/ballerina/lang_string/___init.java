package ballerina.lang_string;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the lang.string module. It keeps no state, so its init, start and stop have
 * nothing to do and return nil.
 */
public class ___init {

    public static Object ballerina_lang_string__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_string__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_string__stop_(Strand strand) {
    }
}
