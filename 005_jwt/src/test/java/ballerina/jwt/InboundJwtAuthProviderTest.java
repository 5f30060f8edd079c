/*
 * Exercises the inbound JWT provider through its runtime call interface. The trust store is a
 * PKCS12 file made once with the JDK's keytool, and each token is signed at run time with that
 * store's private key. Each test builds its own config and provider and then checks the results of
 * authenticate. A good token gives true and fills the invocation context; a cached token past its
 * expiry, or text that is not three parts, gives false. A bad signature, issuer, audience or
 * expiry gives an auth error that wraps the validation error. Cache effects are read directly from
 * the config's jwtCache through hasKey.
 */
package ballerina.jwt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;

import ballerina.cache.$value$Cache;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The inbound JWT provider, created and called as a program does, with a trust store and tokens
 * made by the JDK at run time.
 */
class InboundJwtAuthProviderTest {

    /**
     * Because the field is static, JUnit creates this directory once for the whole class and
     * deletes it afterwards.
     */
    @TempDir
    static Path dir;

    /**
     * Set once in makeTrustStore and read by every test: the store path goes into each config, and
     * the key signs the tokens.
     */
    private static String trustStorePath;
    private static PrivateKey signerKey;

    @BeforeAll
    static void makeTrustStore() throws Exception {
        File store = dir.resolve("signer.p12").toFile();
        // Runs keytool from the JDK running the tests to make a 2048-bit RSA key pair with a
        // self-signed certificate. The entry is under alias signer, valid for one day, in a PKCS12
        // file whose store and key share one password; inheritIO sends keytool's output to the
        // test log.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "signer", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=signer",
                "-validity", "1", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret",
                "-keypass", "secret").inheritIO().start();
        // A nonzero exit fails setup here rather than later as a missing or unreadable file.
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance(store, "secret".toCharArray());
        signerKey = (PrivateKey) keyStore.getKey("signer", "secret".toCharArray());
        trustStorePath = store.getPath();
    }

    /**
     * Builds an RS256 token the way the validator checks it: unpadded base64url header and
     * payload, signed over their ASCII text joined by a dot. Issuer and audience are pasted into
     * the JSON unescaped, so they must not contain quotes.
     */
    private static String token(PrivateKey key, String issuer, String audience, long expiry) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        // aud is sent as a one-element array, and role as a custom claim that the first test reads
        // back from the principal's claims.
        String payload = encoder.encodeToString(("{\"iss\":\"" + issuer + "\",\"sub\":\"alice\",\"aud\":[\"" + audience
                + "\"],\"exp\":" + expiry + ",\"role\":\"admin\"}").getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
        return header + "." + payload + "." + encoder.encodeToString(signature.sign());
    }

    /**
     * Seconds since the epoch, truncated like the validator's clock, plus the offset; a negative
     * offset gives a past time.
     */
    private static long inSeconds(long fromNow) {
        return System.currentTimeMillis() / 1000 + fromNow;
    }

    /**
     * Each call makes its own jwtCache, so no test sees tokens cached by another.
     */
    private static MapValue<String, Object> config(long clockSkew) {
        MapValue<String, Object> trustStore = new MapValueImpl<>(new BMapType(BTypes.typeString));
        trustStore.put("path", trustStorePath);
        trustStore.put("password", "secret");
        MapValue<String, Object> trustStoreConfig = new MapValueImpl<>(___init.$type$JwtTrustStoreConfig);
        trustStoreConfig.put("trustStore", trustStore);
        trustStoreConfig.put("certificateAlias", "signer");
        MapValue<String, Object> config = new MapValueImpl<>(___init.$type$JwtValidatorConfig);
        config.put("issuer", "issuer");
        config.put("audience", "audience");
        config.put("clockSkewInSeconds", clockSkew);
        config.put("trustStoreConfig", trustStoreConfig);
        config.put("jwtCache", new $value$Cache((BObjectType) ballerina.cache.___init.$type$Cache));
        return config;
    }

    private static ObjectValue provider(MapValue<String, Object> config) {
        ObjectValue provider = new $value$InboundJwtAuthProvider((BObjectType) ___init.$type$InboundJwtAuthProvider);
        // Arguments pair each value with a boolean, here true alongside the config.
        provider.call(new Strand(null), "__init", new Object[]{config, true});
        return provider;
    }

    private static Object authenticate(ObjectValue provider, Strand strand, String credential) {
        return provider.call(strand, "authenticate", new Object[]{credential, true});
    }

    private static boolean cached(MapValue<String, Object> config, String credential) {
        // Queries the cache through its own hasKey method, keyed by the raw token text.
        return (Boolean) config.getObjectValue("jwtCache").call(new Strand(null), "hasKey", new Object[]{credential, true});
    }

    @Test
    void validTokenAuthenticatesAndIsCached() throws Exception {
        MapValue<String, Object> config = config(60);
        ObjectValue provider = provider(config);
        String jwt = token(signerKey, "issuer", "audience", inSeconds(3600));
        Strand strand = new Strand(null);
        // Uses a fresh strand because the provider records the authentication in that strand's
        // invocation context, which is read back below.
        assertEquals(true, authenticate(provider, strand, jwt));
        Map<String, Object> context = ballerina.auth.utils.getInvocationContext(strand);
        MapValue<?, ?> authContext = (MapValue<?, ?>) context.get("authenticationContext");
        assertEquals("jwt", authContext.get("scheme"));
        assertEquals(jwt, authContext.get("authToken"));
        MapValue<?, ?> principal = (MapValue<?, ?>) context.get("principal");
        assertEquals("alice", principal.get("userId"));
        assertEquals("admin", ((MapValue<?, ?>) principal.get("claims")).get("role"));
        assertTrue(cached(config, jwt));

        // Without its trust store the token could not be validated again: a true here comes from the cache.
        config.remove("trustStoreConfig");
        // A new strand shows that the principal is set again on a cached hit, not left over in the
        // first strand's context.
        Strand second = new Strand(null);
        assertEquals(true, authenticate(provider, second, jwt));
        assertEquals("alice", ((MapValue<?, ?>) ballerina.auth.utils.getInvocationContext(second).get("principal"))
                .get("userId"));
    }

    @Test
    void cachedTokenPastItsExpiryIsRefused() throws Exception {
        MapValue<String, Object> config = config(0);
        ObjectValue provider = provider(config);
        // The expiry is one second ahead with no skew; the first call succeeds and caches the
        // token.
        String jwt = token(signerKey, "issuer", "audience", inSeconds(1));
        assertEquals(true, authenticate(provider, new Strand(null), jwt));
        // inSeconds truncates, so exp is at most the creation second plus one; after 2.1 s the
        // clock second is past it, and the strict comparison in isExpired holds.
        Thread.sleep(2100);
        assertEquals(false, authenticate(provider, new Strand(null), jwt));
        // Refusing the expired entry also removes it from the cache.
        assertFalse(cached(config, jwt));
    }

    @Test
    void invalidTokensGiveTheAuthError() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        PrivateKey otherKey = generator.generateKeyPair().getPrivate();
        MapValue<String, Object> config = config(60);
        ObjectValue provider = provider(config);
        // Four tokens that fail in turn: the signature (another key), the issuer, the audience,
        // and an expiry 120 s in the past, beyond the 60 s skew.
        for (String jwt : new String[]{token(otherKey, "issuer", "audience", inSeconds(3600)),
                token(signerKey, "other-issuer", "audience", inSeconds(3600)),
                token(signerKey, "issuer", "other-audience", inSeconds(3600)),
                token(signerKey, "issuer", "audience", inSeconds(-120))}) {
            Object result = authenticate(provider, new Strand(null), jwt);
            ErrorValue error = assertInstanceOf(ErrorValue.class, result);
            // Every validation failure is wrapped the same way: the auth module's reason and a
            // fixed message, with the validator's error kept under cause.
            assertEquals("{ballerina/auth}Error", error.getReason());
            assertEquals("JWT validation failed.", error.getDetailMessage());
            assertInstanceOf(ErrorValue.class, ((MapValue<?, ?>) error.getDetails()).get("cause"));
            // A token that fails validation is never cached.
            assertFalse(cached(config, jwt));
        }
    }

    @Test
    void textThatIsNotThreePartsIsFalse() {
        ObjectValue provider = provider(config(60));
        // Unlike the failures above, text that is not three dot-separated parts gives false rather
        // than an error: one part here and four in the next call.
        assertEquals(false, authenticate(provider, new Strand(null), "not-a-token"));
        assertEquals(false, authenticate(provider, new Strand(null), "a.b.c.d"));
    }
}
