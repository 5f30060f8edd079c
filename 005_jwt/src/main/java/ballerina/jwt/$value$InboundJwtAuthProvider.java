/*
 * Authenticates a bearer credential as a JWT and keeps the outcome in a cache held inside the
 * validator configuration. authenticate splits the credential on dots and returns false unless it
 * has exactly three parts. It then asks the jwtCache object, stored in the jwtValidatorConfig map,
 * whether the credential is a key: on a hit the payload comes from authenticateFromCache, and on a
 * miss validateJwt checks the token and the payload is cached under the credential with its exp
 * claim. Each successful path sets the authentication context to scheme "jwt", then the principal,
 * before returning true. Both methods run as resumable state machines on a Strand: when a callee
 * yields, every local is saved to a frame on the strand's stack and restored on re-entry.
 */
package ballerina.jwt;

import ballerina.lang_array.array;
import ballerina.stringutils.natives;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Runtime object whose method bodies read their own field through get by name, and whose call
 * method dispatches __init and authenticate by name.
 */
public class $value$InboundJwtAuthProvider extends AbstractObjectValue implements ObjectValue {

    /**
     * Validator configuration map, written only through set (by __init) and read through get;
     * authenticate reads its jwtCache entry and passes the whole map to validation, cache lookup
     * and cache insertion.
     */
    MapValue jwtValidatorConfig;
    public final BLock $lockjwtValidatorConfig = new BLock();

    /**
     * Returns Boolean false for a malformed token or an unusable cache entry, Boolean true after a
     * successful authentication, or the error from prepareError when validation fails. If a callee
     * suspends the strand, it returns null with its frame pushed, and a later call with the same
     * strand resumes where it stopped.
     */
    public Object authenticate(Strand ___strand, String credential, boolean credentialIsSet) {
        ___strand.updateChannelDetails(new ChannelDetails[] {});
        // A cancelled strand is rejected before any state is restored or any call is made.
        if (___strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Every local is declared before the resume block so that the block can overwrite it from
        // a saved frame and the suspend path can copy it back out.
        ArrayValue tokens = null;
        String splitSource = null;
        String splitDelimiter = null;
        ArrayValue splitResult = null;
        long tokenCount = 0L;
        ArrayValue tokenArray = null;
        long lengthResult = 0L;
        long expectedTokenCount = 0L;
        boolean invalidFormat = false;
        Object tmpNil1 = null;
        boolean tmpBoolean1 = false;
        ObjectValue jwtCache = null;
        MapValue cacheLookupConfig = null;
        ObjectValue cacheLookupSelf = null;
        String configFieldName = null;
        String cacheFieldName = null;
        String cacheKey = null;
        boolean cacheHit = false;
        Object cachedPayload = null;
        MapValue cacheConfig = null;
        ObjectValue cacheSelf = null;
        String cacheConfigFieldName = null;
        String cacheCredential = null;
        Object cacheResult = null;
        boolean isCachedPayload = false;
        Object cachedValue = null;
        String cacheAuthScheme = null;
        String cacheAuthToken = null;
        Object tmpNil2 = null;
        MapValue cachedPrincipalPayload = null;
        Object cachedPrincipalValue = null;
        Object tmpNil3 = null;
        Object tmpNil4 = null;
        boolean tmpBoolean2 = false;
        Object tmpNil5 = null;
        boolean tmpBoolean3 = false;
        Object validationResult = null;
        String validateCredential = null;
        MapValue validateConfig = null;
        ObjectValue validateSelf = null;
        String validateConfigFieldName = null;
        Object validateJwtResult = null;
        boolean isValidPayload = false;
        Object validatedValue = null;
        String authScheme = null;
        String authToken = null;
        Object tmpNil6 = null;
        MapValue principalPayload = null;
        Object principalValue = null;
        Object tmpNil7 = null;
        MapValue cachingConfig = null;
        ObjectValue cachingSelf = null;
        String cachingConfigFieldName = null;
        String cachingCredential = null;
        Object expiryTime = null;
        MapValue expirySourcePayload = null;
        Object expirySourceValue = null;
        String expiryFieldName = null;
        MapValue cachedEntryPayload = null;
        Object cachedEntryValue = null;
        Object tmpNil8 = null;
        Object tmpNil9 = null;
        boolean tmpBoolean4 = false;
        String errorMessage = null;
        ErrorValue validationError = null;
        Object validationErrorValue = null;
        ErrorValue preparedError = null;
        int state = 0;
        // Frames are popped in the reverse of the order they were pushed, so the pre-decrement
        // takes this method's own frame from the top of the stack. Restoring state makes the
        // switch jump straight back to the call that yielded.
        if (___strand.resumeIndex > 0) {
            InboundJwtAuthProvider_authenticateFrame ___frame = ((InboundJwtAuthProvider_authenticateFrame) ___strand.frames[--___strand.resumeIndex]);
            credential = ___frame._2;
            credentialIsSet = ___frame._syn0;
            tokens = ___frame._3;
            splitSource = ___frame._4;
            splitDelimiter = ___frame._5;
            splitResult = ___frame._6;
            tokenCount = ___frame._7;
            tokenArray = ___frame._8;
            lengthResult = ___frame._9;
            expectedTokenCount = ___frame._10;
            invalidFormat = ___frame._11;
            tmpNil1 = ___frame._12;
            tmpBoolean1 = ___frame._13;
            jwtCache = ___frame._14;
            cacheLookupConfig = ___frame._15;
            cacheLookupSelf = ___frame._16;
            configFieldName = ___frame._17;
            cacheFieldName = ___frame._18;
            cacheKey = ___frame._19;
            cacheHit = ___frame._20;
            cachedPayload = ___frame._21;
            cacheConfig = ___frame._22;
            cacheSelf = ___frame._23;
            cacheConfigFieldName = ___frame._24;
            cacheCredential = ___frame._25;
            cacheResult = ___frame._26;
            isCachedPayload = ___frame._27;
            cachedValue = ___frame._28;
            cacheAuthScheme = ___frame._29;
            cacheAuthToken = ___frame._30;
            tmpNil2 = ___frame._31;
            cachedPrincipalPayload = ___frame._32;
            cachedPrincipalValue = ___frame._33;
            tmpNil3 = ___frame._34;
            tmpNil4 = ___frame._35;
            tmpBoolean2 = ___frame._36;
            tmpNil5 = ___frame._37;
            tmpBoolean3 = ___frame._38;
            validationResult = ___frame._39;
            validateCredential = ___frame._40;
            validateConfig = ___frame._41;
            validateSelf = ___frame._42;
            validateConfigFieldName = ___frame._43;
            validateJwtResult = ___frame._44;
            isValidPayload = ___frame._45;
            validatedValue = ___frame._46;
            authScheme = ___frame._47;
            authToken = ___frame._48;
            tmpNil6 = ___frame._49;
            principalPayload = ___frame._50;
            principalValue = ___frame._51;
            tmpNil7 = ___frame._52;
            cachingConfig = ___frame._53;
            cachingSelf = ___frame._54;
            cachingConfigFieldName = ___frame._55;
            cachingCredential = ___frame._56;
            expiryTime = ___frame._57;
            expirySourcePayload = ___frame._58;
            expirySourceValue = ___frame._59;
            expiryFieldName = ___frame._60;
            cachedEntryPayload = ___frame._61;
            cachedEntryValue = ___frame._62;
            tmpNil8 = ___frame._63;
            tmpNil9 = ___frame._64;
            tmpBoolean4 = ___frame._65;
            errorMessage = ___frame._66;
            validationError = ___frame._67;
            validationErrorValue = ___frame._68;
            preparedError = ___frame._69;
            state = ___frame.state;
        }
        // Stays null on the suspend path, which is what the scheduler receives when this method
        // yields.
        Object result = null;
        // The labelled loop lets break suspend leave to the frame-saving code. It also lets
        // continue re-enter the switch with a new state, jumping to case labels that sit far from
        // the current one.
        suspend:
        while (true) {
            switch (state) {
                // Cases fall through on purpose; paired labels mark resume points, and execution
                // order follows the state values rather than the textual order of the cases.
                case 0:
                    splitSource = credential;
                    // The backslash-escaped dot is a regular-expression delimiter that matches
                    // only a literal period, since a bare dot would match any character.
                    splitDelimiter = "\\.";
                case 1:
                    // State is recorded before each yielding call so that a resume re-executes
                    // that call instead of restarting from the split.
                    state = 1;
                    // For a credential such as "aaa.bbb.ccc" the split yields three tokens:
                    // header, payload and signature.
                    splitResult = natives.split(___strand, splitSource, true, splitDelimiter, true);
                    if (___strand.isYielded()) {
                        // Leaving here skips everything below; the call is repeated on resume
                        // because state already points at it.
                        break suspend;
                    }
                    tokens = splitResult;
                    tokenArray = tokens;
                case 2:
                case 3:
                    state = 3;
                    lengthResult = array.length(___strand, tokenArray, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    tokenCount = lengthResult;
                    expectedTokenCount = 3L;
                    // For example, "a.b" gives 2 and "a.b.c.d" gives 4, so both set invalidFormat;
                    // only a count of exactly 3 continues to the cache lookup.
                    invalidFormat = tokenCount != expectedTokenCount;
                case 4:
                case 5:
                    // a JWT consists of exactly three dot-separated parts
                    if (invalidFormat) {
                        // A malformed token produces the value false cast to the
                        // boolean-or-auth-error union, not an error value.
                        result = TypeChecker.checkCast(false, new BUnionType(new BType[] {BTypes.typeBoolean, ballerina.auth.___init.$type$Error}, 4));
                        return result;
                    }
                case 8:
                case 9:
                    // The cache object is reached through get rather than the field directly,
                    // following the same by-name access used throughout this method.
                    cacheLookupSelf = this;
                    configFieldName = "jwtValidatorConfig";
                    cacheLookupConfig = (MapValue) cacheLookupSelf.get(configFieldName);
                    cacheFieldName = "jwtCache";
                    jwtCache = (ObjectValue) cacheLookupConfig.get(cacheFieldName);
                    // The complete credential string is the cache key, so two tokens differing in
                    // any character are cached separately.
                    cacheKey = credential;
                case 10:
                case 11:
                    state = 11;
                    // hasKey is invoked by name on the cache object; as in every call here, each
                    // argument is followed by a true flag marking it as supplied.
                    cacheHit = ((Boolean) jwtCache.call(___strand, "hasKey", new Object[] {cacheKey, true})).booleanValue();
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                case 12:
                case 13:
                    // On a hit, the configuration and credential are prepared and control jumps to
                    // state 15. That case lies textually after the validation path, so
                    // fall-through would never reach it.
                    if (cacheHit) {
                        cacheSelf = this;
                        cacheConfigFieldName = "jwtValidatorConfig";
                        cacheConfig = (MapValue) cacheSelf.get(cacheConfigFieldName);
                        cacheCredential = credential;
                        state = 15;
                        continue;
                    }
                case 24:
                case 25:
                case 28:
                case 29:
                case 30:
                case 31:
                    // not cached: validate the token itself
                    validateCredential = credential;
                    validateSelf = this;
                    validateConfigFieldName = "jwtValidatorConfig";
                    validateConfig = (MapValue) validateSelf.get(validateConfigFieldName);
                case 32:
                case 33:
                    state = 33;
                    // validateJwt returns either a JwtPayload map or a non-payload value; the type
                    // test below picks the branch.
                    validateJwtResult = jwt_validator.validateJwt(___strand, validateCredential, true, validateConfig, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    validationResult = validateJwtResult;
                    validatedValue = validationResult;
                    isValidPayload = TypeChecker.checkIsType(validatedValue, ___init.$type$JwtPayload);
                case 34:
                case 35:
                    // A valid payload jumps to state 37 to record the authentication; anything
                    // else falls through to error preparation.
                    if (isValidPayload) {
                        authScheme = "jwt";
                        authToken = credential;
                        tmpNil6 = null;
                        state = 37;
                        continue;
                    }
                    errorMessage = "JWT validation failed.";
                    validationErrorValue = validationResult;
                    // Any non-payload validation result is cast to ErrorValue here, so validateJwt
                    // must return only a payload or an error.
                    validationError = (ErrorValue) validationErrorValue;
                case 46:
                case 47:
                    state = 47;
                    // The returned error carries the fixed message and the validation error as its
                    // cause, instead of returning false.
                    preparedError = ballerina.auth.utils.prepareError(___strand, errorMessage, true, validationError, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    result = preparedError;
                    return result;
                // States 36 and 37 are entered only through the continue after a valid payload or
                // when resuming a yielded context call.
                case 36:
                case 37:
                    state = 37;
                    // The context is set before the principal; a yield here resumes at state 37
                    // and sets it again without revalidating.
                    ballerina.auth.utils.setAuthenticationContext(___strand, authScheme, true, authToken, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    principalValue = validationResult;
                    // The validation result is known to be a JwtPayload here, so the map cast
                    // holds.
                    principalPayload = (MapValue) principalValue;
                    tmpNil7 = null;
                case 38:
                case 39:
                    state = 39;
                    // The principal is derived from the freshly validated payload, just as the
                    // cache path uses the cached payload.
                    inbound_jwt_auth_provider.setPrincipal(___strand, principalPayload, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    cachingSelf = this;
                    cachingConfigFieldName = "jwtValidatorConfig";
                    cachingConfig = (MapValue) cachingSelf.get(cachingConfigFieldName);
                    cachingCredential = credential;
                    expirySourceValue = validationResult;
                    expirySourcePayload = (MapValue) expirySourceValue;
                    expiryFieldName = "exp";
                    // The exp claim of the payload is handed to the cache, together with the
                    // payload itself, as the entry's expiry.
                    expiryTime = expirySourcePayload.get(expiryFieldName);
                    cachedEntryValue = validationResult;
                    cachedEntryPayload = (MapValue) cachedEntryValue;
                    tmpNil8 = null;
                case 40:
                case 41:
                    state = 41;
                    // Caching happens only after context and principal are set. If this call
                    // yields, the resume repeats only the insertion.
                    inbound_jwt_auth_provider.addToAuthenticationCache(___strand, cachingConfig, true, cachingCredential, true, expiryTime, true, cachedEntryPayload, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    // Successful validation ends with true once the payload has been cached.
                    result = TypeChecker.checkCast(true, new BUnionType(new BType[] {BTypes.typeBoolean, ballerina.auth.___init.$type$Error}, 4));
                    return result;
                // Cache-hit path, reached only through the continue with state 15 or by resuming a
                // yield at this call.
                case 14:
                case 15:
                    state = 15;
                    // authenticateFromCache receives the whole configuration map and the
                    // credential, and returns the stored payload or some other value.
                    cacheResult = inbound_jwt_auth_provider.authenticateFromCache(___strand, cacheConfig, true, cacheCredential, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    cachedPayload = cacheResult;
                    cachedValue = cachedPayload;
                    isCachedPayload = TypeChecker.checkIsType(cachedValue, ___init.$type$JwtPayload);
                case 16:
                case 17:
                    // A cache entry that does not yield a JwtPayload returns false directly; it
                    // never falls back to validating the token afresh.
                    if (!isCachedPayload) {
                        result = TypeChecker.checkCast(false, new BUnionType(new BType[] {BTypes.typeBoolean, ballerina.auth.___init.$type$Error}, 4));
                        return result;
                    }
                    cacheAuthScheme = "jwt";
                    cacheAuthToken = credential;
                    tmpNil2 = null;
                case 18:
                case 19:
                    state = 19;
                    // Mirrors the validation path: context first, then principal, with each step a
                    // separate resume point.
                    ballerina.auth.utils.setAuthenticationContext(___strand, cacheAuthScheme, true, cacheAuthToken, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    cachedPrincipalValue = cachedPayload;
                    cachedPrincipalPayload = (MapValue) cachedPrincipalValue;
                    tmpNil3 = null;
                case 20:
                case 21:
                    state = 21;
                    inbound_jwt_auth_provider.setPrincipal(___strand, cachedPrincipalPayload, true);
                    if (___strand.isYielded()) {
                        break suspend;
                    }
                    // A usable cached payload returns true without calling validateJwt or touching
                    // the cache again.
                    result = TypeChecker.checkCast(true, new BUnionType(new BType[] {BTypes.typeBoolean, ballerina.auth.___init.$type$Error}, 4));
                    return result;
                case 6:
                case 7:
                case 22:
                case 23:
                case 26:
                case 27:
                case 42:
                case 43:
                case 44:
                case 45:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                    // These states, which no shown step assigns, return whatever result holds at
                    // that point.
                    return result;
                default:
                    // Any other state leaves the loop, and the current locals are saved as a
                    // frame.
                    break suspend;
            }
        }
        // Every local and the state are copied into the frame, using the same numbered slots the
        // resume block reads. A new local therefore needs matching lines in both places, or it is
        // lost across a suspension.
        InboundJwtAuthProvider_authenticateFrame ___frame = new InboundJwtAuthProvider_authenticateFrame();
        ___frame._2 = credential;
        ___frame._syn0 = credentialIsSet;
        ___frame._3 = tokens;
        ___frame._4 = splitSource;
        ___frame._5 = splitDelimiter;
        ___frame._6 = splitResult;
        ___frame._7 = tokenCount;
        ___frame._8 = tokenArray;
        ___frame._9 = lengthResult;
        ___frame._10 = expectedTokenCount;
        ___frame._11 = invalidFormat;
        ___frame._12 = tmpNil1;
        ___frame._13 = tmpBoolean1;
        ___frame._14 = jwtCache;
        ___frame._15 = cacheLookupConfig;
        ___frame._16 = cacheLookupSelf;
        ___frame._17 = configFieldName;
        ___frame._18 = cacheFieldName;
        ___frame._19 = cacheKey;
        ___frame._20 = cacheHit;
        ___frame._21 = cachedPayload;
        ___frame._22 = cacheConfig;
        ___frame._23 = cacheSelf;
        ___frame._24 = cacheConfigFieldName;
        ___frame._25 = cacheCredential;
        ___frame._26 = cacheResult;
        ___frame._27 = isCachedPayload;
        ___frame._28 = cachedValue;
        ___frame._29 = cacheAuthScheme;
        ___frame._30 = cacheAuthToken;
        ___frame._31 = tmpNil2;
        ___frame._32 = cachedPrincipalPayload;
        ___frame._33 = cachedPrincipalValue;
        ___frame._34 = tmpNil3;
        ___frame._35 = tmpNil4;
        ___frame._36 = tmpBoolean2;
        ___frame._37 = tmpNil5;
        ___frame._38 = tmpBoolean3;
        ___frame._39 = validationResult;
        ___frame._40 = validateCredential;
        ___frame._41 = validateConfig;
        ___frame._42 = validateSelf;
        ___frame._43 = validateConfigFieldName;
        ___frame._44 = validateJwtResult;
        ___frame._45 = isValidPayload;
        ___frame._46 = validatedValue;
        ___frame._47 = authScheme;
        ___frame._48 = authToken;
        ___frame._49 = tmpNil6;
        ___frame._50 = principalPayload;
        ___frame._51 = principalValue;
        ___frame._52 = tmpNil7;
        ___frame._53 = cachingConfig;
        ___frame._54 = cachingSelf;
        ___frame._55 = cachingConfigFieldName;
        ___frame._56 = cachingCredential;
        ___frame._57 = expiryTime;
        ___frame._58 = expirySourcePayload;
        ___frame._59 = expirySourceValue;
        ___frame._60 = expiryFieldName;
        ___frame._61 = cachedEntryPayload;
        ___frame._62 = cachedEntryValue;
        ___frame._63 = tmpNil8;
        ___frame._64 = tmpNil9;
        ___frame._65 = tmpBoolean4;
        ___frame._66 = errorMessage;
        ___frame._67 = validationError;
        ___frame._68 = validationErrorValue;
        ___frame._69 = preparedError;
        ___frame.state = state;
        // Post-increment pushes the frame on top of the strand's stack, matching the pre-decrement
        // pop on resume.
        ___strand.frames[___strand.resumeIndex++] = ___frame;
        return result;
    }

    /**
     * Stores the configuration through set, so the field update check runs. The frame machinery
     * mirrors authenticate, even though state 0 makes no yielding call.
     */
    public void __init(Strand ___strand, MapValue jwtValidatorConfig, boolean jwtValidatorConfigIsSet) {
        ___strand.updateChannelDetails(new ChannelDetails[] {});
        if (___strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue configValue = null;
        ObjectValue selfValue = null;
        String fieldName = null;
        Object tmpNil = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            InboundJwtAuthProvider___initFrame ___frame = ((InboundJwtAuthProvider___initFrame) ___strand.frames[--___strand.resumeIndex]);
            jwtValidatorConfig = ___frame._2;
            jwtValidatorConfigIsSet = ___frame._syn0;
            configValue = ___frame._3;
            selfValue = ___frame._4;
            fieldName = ___frame._5;
            tmpNil = ___frame._6;
            state = ___frame.state;
        }
        // State 0 stores the field and falls through to break; states 1 to 5 end with nothing
        // done; any other state saves a frame and returns.
        switch (state) {
            case 0:
                this.set("jwtValidatorConfig", jwtValidatorConfig);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                InboundJwtAuthProvider___initFrame ___frame = new InboundJwtAuthProvider___initFrame();
                ___frame._2 = jwtValidatorConfig;
                ___frame._syn0 = jwtValidatorConfigIsSet;
                ___frame._3 = configValue;
                ___frame._4 = selfValue;
                ___frame._5 = fieldName;
                ___frame._6 = tmpNil;
                ___frame.state = state;
                ___strand.frames[___strand.resumeIndex++] = ___frame;
                return;
        }
    }


    /**
     * The object type is kept by the base class, which supplies checkFieldUpdate used by set.
     */
    public $value$InboundJwtAuthProvider(final BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String functionName, Object[] args) {
        switch (functionName) {
            case "__init":
                this.__init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "authenticate":
                return this.authenticate(strand, (String) args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + functionName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "jwtValidatorConfig":
                return jwtValidatorConfig;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // The update check runs before the switch, so even an unknown name is checked before the
        // exception below. A value that is not a MapValue fails the cast with a
        // ClassCastException.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "jwtValidatorConfig":
                jwtValidatorConfig = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
