package ballerina.mime;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;

/**
 * The lifecycle of the mime module and its Entity type, an element type of the http payload
 * union. It keeps no state, so its init, start and stop have nothing to do and return nil.
 */
public class ___init {

    public static BType $type$Entity = new BObjectType("Entity", new BPackage("ballerina", "mime", ""), 0);

    public static Object ballerina_mime__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_mime__start_(Strand strand) {
        return null;
    }

    public static void ballerina_mime__stop_(Strand strand) {
    }
}
