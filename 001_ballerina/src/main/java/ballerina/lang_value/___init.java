package ballerina.lang_value;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The lifecycle of the lang.value module. It keeps no state, so its init, start and stop have
 * nothing to do and return nil.
 */
public class ___init {

    public static Object ballerina_lang_value__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_value__start_(Strand strand) {
        return null;
    }

    public static void ballerina_lang_value__stop_(Strand strand) {
    }
}
