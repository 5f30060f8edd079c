package ballerina.jwt;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Functions of the inbound JWT provider: the principal of a validated token, and the cache of
 * validated tokens. They finish at once (the cache answers at once), so they keep no frame.
 */
public class inbound_jwt_auth_provider {

    /**
     * Sets the principal of the invocation context from the payload: userId and username are the
     * subject, claims the custom claims.
     */
    public static void setPrincipal(Strand strand, MapValue jwtPayload, boolean jwtPayloadSet) {
        checkStrand(strand);
        MapValue<String, Object> principal = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        principal.put("userId", jwtPayload.get("sub"));
        principal.put("username", jwtPayload.get("sub"));
        principal.put("claims", jwtPayload.get("customClaims"));
        ballerina.auth.utils.getInvocationContext(strand).put("principal", principal);
    }

    /**
     * The cached payload of the token, or nil when it is not cached or its expiry time has passed
     * (the stale entry is then removed).
     */
    public static Object authenticateFromCache(Strand strand, MapValue jwtValidatorConfig, boolean configSet,
            String jwtToken, boolean jwtTokenSet) {
        checkStrand(strand);
        ObjectValue jwtCache = jwtValidatorConfig.getObjectValue("jwtCache");
        Object entry = jwtCache.call(strand, "get", new Object[]{jwtToken, true});
        if (!(entry instanceof MapValue)) {
            return null;
        }
        if (jwt_validator.isExpired(jwtValidatorConfig, ((MapValue) entry).get("expiryTime"))) {
            jwtCache.call(strand, "remove", new Object[]{jwtToken, true});
            return null;
        }
        return ((MapValue) entry).get("jwtPayload");
    }

    /**
     * Caches the payload of the token with its expiry time (the exp claim, or nil when it has
     * none).
     */
    public static void addToAuthenticationCache(Strand strand, MapValue jwtValidatorConfig, boolean configSet,
            String jwtToken, boolean jwtTokenSet, Object tokenExpiryTime, boolean expiryTimeSet, MapValue payload,
            boolean payloadSet) {
        checkStrand(strand);
        MapValue<String, Object> entry = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        entry.put("jwtPayload", payload);
        entry.put("expiryTime", tokenExpiryTime);
        jwtValidatorConfig.getObjectValue("jwtCache").call(strand, "put", new Object[]{jwtToken, true, entry, true});
    }

    private static void checkStrand(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }
}
