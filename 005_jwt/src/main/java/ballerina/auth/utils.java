package ballerina.auth;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Functions of the auth module, and the invocation context that they write.
 */
public class utils {

    /** The invocation context of each root strand; a strand started from another shares it. */
    private static final Map<Strand, MapValue<String, Object>> CONTEXTS =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The invocation context of the strand: a map that holds "authenticationContext" (scheme,
     * authToken) and "principal" (userId, username, claims, scopes) once they are set.
     */
    public static MapValue<String, Object> getInvocationContext(Strand strand) {
        Strand root = strand;
        while (root.parent != null) {
            root = root.parent;
        }
        return CONTEXTS.computeIfAbsent(root, key -> new MapValueImpl<>(new BMapType(BTypes.typeAny)));
    }

    /**
     * An auth:Error with the message, whose cause is the given error.
     */
    public static ErrorValue prepareError(Strand strand, String message, boolean messageSet, ErrorValue cause,
            boolean causeSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ErrorValue error = BallerinaErrors.createError(___init.$type$Error, ___init.AUTH_ERROR, message);
        if (cause != null) {
            ((MapValue<String, Object>) error.getDetails()).put("cause", cause);
        }
        return error;
    }

    /**
     * Records in the invocation context the scheme and the token the caller authenticated with.
     */
    public static void setAuthenticationContext(Strand strand, String scheme, boolean schemeSet, String authToken,
            boolean authTokenSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue<String, Object> authenticationContext = new MapValueImpl<>(new BMapType(BTypes.typeString));
        authenticationContext.put("scheme", scheme);
        authenticationContext.put("authToken", authToken);
        getInvocationContext(strand).put("authenticationContext", authenticationContext);
    }
}
