/*
 * Validates a compact JWT: validateJwt splits it into three parts, decodes the header, and checks
 * the RSA signature against a certificate loaded from the configured trust store. Only after that
 * check does it convert the payload JSON into a JwtPayload map. The issuer, audience, expiry and
 * not-before claims are then checked in that order, and the first failure comes back as an error
 * with reason JWT_ERROR. isExpired and the not-before check both read clockSkewInSeconds through
 * clockSkew, so they share one tolerance. Nothing is kept between calls, and the key store is
 * reopened on every validation.
 */
package ballerina.jwt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Validation of a signed JWT against a JwtValidatorConfig.
 */
public class jwt_validator {

    /** Reason of the errors that validation returns. */
    public static final String JWT_ERROR = "{ballerina/jwt}Error";

    /**
     * The JwtPayload of the token, or an error when the token is not three base64url parts of
     * JSON, its RS256/RS384/RS512 signature does not verify with the certificate of the trust
     * store, its issuer or audience differ from the configured ones, or it is expired or not yet
     * valid (both allowing clockSkewInSeconds).
     */
    public static Object validateJwt(Strand strand, String jwt, boolean jwtSet, MapValue config, boolean configSet) {
        // A cancelled strand ends here with a thrown error, not a returned one, before any part of
        // the token is read.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The -1 limit keeps trailing empty strings, so "a.b." yields three parts with an empty
        // signature that fails at verification; without it the split would give two parts and this
        // length check would refuse it instead.
        String[] parts = jwt.split("\\.", -1);
        if (parts.length != 3) {
            return BallerinaErrors.createError(JWT_ERROR, "Invalid JWT: it must have three dot-separated parts");
        }
        MapValue<String, Object> payload;
        try {
            // The signature is checked before the payload is converted, so the claims of a token
            // that fails verification are never read; verifySignature itself reports a null trust
            // store config.
            JsonObject header = decodeJson(parts[0]);
            ErrorValue signatureError = verifySignature(parts, header, config.getMapValue("trustStoreConfig"));
            if (signatureError != null) {
                return signatureError;
            }
            payload = toPayload(decodeJson(parts[1]));
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException
                | UnsupportedOperationException e) {
            // These errors all end up here: malformed base64, JSON that is not an object, a claim
            // of the wrong shape (IllegalStateException or UnsupportedOperationException), and a
            // non-numeric exp, nbf or iat (NumberFormatException). So does a signature part that
            // is not base64url, because verifySignature decodes it outside its own catch.
            return BallerinaErrors.createError(JWT_ERROR, "Invalid JWT: " + e.getMessage());
        }
        Object issuer = config.get("issuer");
        // An unset issuer skips the check; when it is set, a token without iss gives null, which
        // never equals it, and the message then reads "null".
        if (issuer != null && !issuer.equals(payload.get("iss"))) {
            return BallerinaErrors.createError(JWT_ERROR, "JWT contained invalid issuer name: " + payload.get("iss"));
        }
        Object audience = config.get("audience");
        // Either side may be a single string or a string array, and one shared string is enough; a
        // token without aud always fails when an audience is configured.
        if (audience != null && !sharesValue(audience, payload.get("aud"))) {
            return BallerinaErrors.createError(JWT_ERROR, "Invalid audience: " + payload.get("aud"));
        }
        // toPayload stored exp as a long, so the Number cast in isExpired holds.
        if (isExpired(config, payload.get("exp"))) {
            return BallerinaErrors.createError(JWT_ERROR, "JWT is expired");
        }
        Object notBefore = payload.get("nbf");
        // Applies the skew in the other direction: with now 1000, skew 60 and nbf 1050 the token
        // passes (1060 is not below 1050), while nbf 1100 is refused. The Long cast relies on
        // toPayload storing nbf through getAsLong.
        if (notBefore != null && nowInSeconds() + clockSkew(config) < (Long) notBefore) {
            return BallerinaErrors.createError(JWT_ERROR, "JWT is not yet valid");
        }
        return payload;
    }

    /**
     * Whether the expiry time (seconds since the epoch, or nil for none) has passed by more than
     * the config's clock skew.
     */
    static boolean isExpired(MapValue config, Object expiryTime) {
        // The comparison is strictly greater, so a token stays valid during the second of exp plus
        // skew: with exp 1000 and skew 60 it passes at now 1060 and fails at 1061.
        return expiryTime != null && nowInSeconds() > ((Number) expiryTime).longValue() + clockSkew(config);
    }

    private static long nowInSeconds() {
        // Truncating division, so times are compared at whole-second resolution, the same unit as
        // the exp and nbf claims.
        return System.currentTimeMillis() / 1000;
    }

    private static long clockSkew(MapValue config) {
        Object skew = config.get("clockSkewInSeconds");
        // An absent clockSkewInSeconds means no tolerance at all.
        return skew == null ? 0 : ((Number) skew).longValue();
    }

    private static JsonObject decodeJson(String part) {
        // The URL-safe decoder accepts padded and unpadded parts; the bytes are read as UTF-8, and
        // anything but a JSON object makes getAsJsonObject throw IllegalStateException.
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * Null when the signature over header.payload verifies with the public key of the trust
     * store's certificate; otherwise the error that tells why not.
     */
    private static ErrorValue verifySignature(String[] parts, JsonObject header, MapValue trustStoreConfig) {
        // A header without alg becomes the empty string and falls to the default branch, as does
        // any name other than the three RSA ones, "none" included.
        String algorithm = header.has("alg") ? header.get("alg").getAsString() : "";
        String signatureAlgorithm;
        switch (algorithm) {
            case "RS256":
                signatureAlgorithm = "SHA256withRSA";
                break;
            case "RS384":
                signatureAlgorithm = "SHA384withRSA";
                break;
            case "RS512":
                signatureAlgorithm = "SHA512withRSA";
                break;
            default:
                return BallerinaErrors.createError(JWT_ERROR, "Unsupported JWT signing algorithm: " + algorithm);
        }
        // This is checked after the algorithm, so an unsupported alg is reported even when no
        // trust store is configured.
        if (trustStoreConfig == null) {
            return BallerinaErrors.createError(JWT_ERROR, "No trust store to validate the JWT signature");
        }
        MapValue<String, Object> trustStore = trustStoreConfig.getMapValue("trustStore");
        String alias = trustStoreConfig.getStringValue("certificateAlias");
        try {
            // The store type is detected from the file, which is reopened on every call; a wrong
            // path or password surfaces as IOException and comes back as a signature validation
            // error.
            KeyStore keyStore = KeyStore.getInstance(new File(trustStore.getStringValue("path")),
                    trustStore.getStringValue("password").toCharArray());
            // getCertificate gives null for an unknown alias, which gets its own message here
            // instead of failing at getPublicKey.
            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate == null) {
                return BallerinaErrors.createError(JWT_ERROR, "No certificate in the trust store with alias: " + alias);
            }
            Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initVerify(certificate.getPublicKey());
            // The signed input is the exact ASCII text of the first two encoded parts, not
            // re-serialized JSON, so any change to those characters breaks verification.
            signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            // A signature part that is not base64url makes the decoder throw
            // IllegalArgumentException, which this catch does not cover; validateJwt reports it as
            // an invalid JWT.
            if (!signature.verify(Base64.getUrlDecoder().decode(parts[2]))) {
                return BallerinaErrors.createError(JWT_ERROR, "JWT signature validation failed");
            }
            return null;
        } catch (GeneralSecurityException | IOException e) {
            return BallerinaErrors.createError(JWT_ERROR, "JWT signature validation failed: " + e.getMessage());
        }
    }

    /**
     * The registered claims under their names (aud a string or a string array; exp, nbf and iat
     * ints), every other claim in customClaims.
     */
    private static MapValue<String, Object> toPayload(JsonObject claims) {
        // Registered claims go straight into this JwtPayload-typed map; every other claim collects
        // in a separate map of JSON, which is attached only when it is non-empty.
        MapValue<String, Object> payload = new MapValueImpl<>(___init.$type$JwtPayload);
        MapValue<String, Object> customClaims = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        for (Map.Entry<String, JsonElement> claim : claims.entrySet()) {
            JsonElement value = claim.getValue();
            switch (claim.getKey()) {
                case "iss":
                case "sub":
                case "jti":
                    // getAsString also accepts a number or boolean primitive and returns its text;
                    // an object, array or null claim throws IllegalStateException.
                    payload.put(claim.getKey(), value.getAsJsonPrimitive().getAsString());
                    break;
                case "exp":
                case "nbf":
                case "iat":
                    // Stored as a boxed Long, which the nbf cast in validateJwt depends on; a
                    // string primitive is parsed and throws NumberFormatException if it is not
                    // numeric.
                    payload.put(claim.getKey(), value.getAsJsonPrimitive().getAsLong());
                    break;
                case "aud":
                    // An array aud becomes a string array with each member read as a string; a
                    // single aud stays a plain string, and sharesValue handles both forms.
                    if (value.isJsonArray()) {
                        ArrayValue audience = new ArrayValue(new BArrayType(BTypes.typeString), -1L);
                        for (JsonElement member : value.getAsJsonArray()) {
                            audience.append(member.getAsJsonPrimitive().getAsString());
                        }
                        payload.put("aud", audience);
                    } else {
                        payload.put("aud", value.getAsJsonPrimitive().getAsString());
                    }
                    break;
                default:
                    // Any other claim keeps its JSON shape through toValue.
                    customClaims.put(claim.getKey(), toValue(value));
                    break;
            }
        }
        if (!customClaims.isEmpty()) {
            payload.put("customClaims", customClaims);
        }
        return payload;
    }

    /**
     * A JSON value as a runtime value: nil, boolean, int or float, string, json[] or map<json>.
     */
    private static Object toValue(JsonElement element) {
        // JSON null becomes nil, which is Java null here.
        if (element.isJsonNull()) {
            return null;
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            Object[] values = new Object[array.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = toValue(array.get(i));
            }
            // Members are converted recursively, so nested arrays and objects keep their
            // structure.
            return new ArrayValue(values, new BArrayType(BTypes.typeJSON));
        } else if (element.isJsonObject()) {
            MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                map.put(member.getKey(), toValue(member.getValue()));
            }
            return map;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        } else if (primitive.isNumber()) {
            String number = primitive.getAsString();
            // Only plain integer text becomes an int: "42" and "-7" give a long, while "4.0" or
            // "1e3" give a double.
            return number.matches("-?\\d+") ? (Object) primitive.getAsLong() : (Object) primitive.getAsDouble();
        }
        return primitive.getAsString();
    }

    /**
     * Whether two values, each a string or a string array, have a string in common.
     */
    private static boolean sharesValue(Object expected, Object actual) {
        // A token with no aud never matches a configured audience.
        if (actual == null) {
            return false;
        }
        Object[] expectedValues = expected instanceof ArrayValue ? ((ArrayValue) expected).getValues()
                : new Object[]{expected};
        Object[] actualValues = actual instanceof ArrayValue ? ((ArrayValue) actual).getValues() : new Object[]{actual};
        // Compares every pair; for expected "audience" and actual ["a","audience"], the second
        // pair matches and true is returned at once.
        for (Object value : expectedValues) {
            for (Object other : actualValues) {
                if (value.equals(other)) {
                    return true;
                }
            }
        }
        return false;
    }
}
