package ballerina.io;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;

/**
 * The lifecycle of the io module. It keeps no state, so its init, start and stop have
 * nothing to do and return nil.
 */
public class ___init {

    /** The byte channel object type, a member of the http payload union. */
    public static BType $type$ReadableByteChannel = new BObjectType("ReadableByteChannel",
            new BPackage("ballerina", "io", ""), BObjectType.ABSTRACT);

    public static Object ballerina_io__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_io__start_(Strand strand) {
        return null;
    }

    public static void ballerina_io__stop_(Strand strand) {
    }
}
