package ballerina.auth;

import java.util.Collections;

import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;

/**
 * The types of the auth module. They are made when the class loads, since other modules read
 * them without running this module's init.
 */
public class ___init {

    /** Reason of every auth:Error. */
    public static final String AUTH_ERROR = "{ballerina/auth}Error";

    /**
     * The error of the auth module: reason {@link #AUTH_ERROR}, detail with message and cause.
     */
    public static BType $type$Error;

    static {
        BErrorType errorType = new BErrorType("Error", new BPackage("ballerina", "auth", ""),
                new BFiniteType("$anonType$AuthErrorReason", Collections.singleton(AUTH_ERROR), 0));
        errorType.setDetailType(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
        $type$Error = errorType;
    }
}
