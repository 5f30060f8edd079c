/*
 * Implements a gRPC client object whose two fields, config and url, are reached by name through
 * get and set, and whose methods are dispatched by name through call. __init picks a
 * ClientConfiguration (a fresh default when none is given) and stores it with the url. It then
 * calls init through call, which forwards them and a global connection pool to native Init.init.
 * initStub and the three execute methods likewise forward their arguments to native gRPC client
 * functions. Each of init, initStub, the execute methods and __init can pause when the strand
 * yields: it pushes a frame holding its arguments, locals and state onto strand.frames, and the
 * next call with resumeIndex above zero pops that frame and continues from the saved state.
 */
package ballerina.grpc;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.grpc.nativeimpl.client.BlockingExecute;
import org.belmezo.net.grpc.nativeimpl.client.InitStub;
import org.belmezo.net.grpc.nativeimpl.client.NonBlockingExecute;
import org.belmezo.net.grpc.nativeimpl.client.StreamingExecute;
import org.belmezo.net.grpc.nativeimpl.clientendpoint.Init;

/**
 * Extends AbstractObjectValue so the runtime can treat it as an ObjectValue; its members are
 * reached by name through call, get and set.
 */
public class $value$Client extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds the ClientConfiguration map chosen by __init and handed on to init.
     */
    MapValue config;
    public final BLock $lockconfig = new BLock();
    /**
     * Holds the service url stored by __init.
     */
    String url; 
    public final BLock $lockurl = new BLock();

    /**
     * Forwards this client, the url, the config map and the pool config to native Init.init; the
     * IsSet flags are only carried through the frame. The saved state stays 0, so a resumed call
     * re-enters case 0 and either takes strand.returnValue, if the strand was blocked on extern,
     * or calls Init.init again.
     */
    public Object init(org.belmezo.jvm.scheduling.Strand strand, java.lang.String url, boolean urlIsSet, org.belmezo.jvm.values.MapValue config, boolean configIsSet, org.belmezo.jvm.values.MapValue globalPoolConfig, boolean globalPoolConfigIsSet)
    {
        // Registers an empty set of channel details on the strand before the cancel check.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here, before any frame is popped, so a saved frame is left on
        // strand.frames.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // restore locals saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Frames come off in the reverse order they were pushed; the cast assumes the top
            // frame belongs to this method, so resumes must follow the same nesting as the yields.
            Client_initFrame frame = (Client_initFrame) strand.frames[--strand.resumeIndex];
            url = frame._2;
            urlIsSet = frame._syn0;
            config = frame._3;
            configIsSet = frame._syn1;
            globalPoolConfig = frame._4;
            globalPoolConfigIsSet = frame._syn2;
            state = frame.state;
        }
        java.lang.Object result = null;
        switch (state) {
            case 0: 
                state = 0;
                // When the native call parked the strand on an extern, the resumed run reads the
                // outcome from strand.returnValue and clears the flag instead of calling Init.init
                // a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else { 
                    result = Init.init(strand, this, url, config,
                        globalPoolConfig);
                }
                // The result is returned directly unless the native call yielded; only then does
                // control fall through to save the frame.
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            // State 1 returns result, which is still null at this point.
            case 1: 
                return result;
        }
        // save locals so the call can be resumed
        Client_initFrame frame = new Client_initFrame();
        frame._2 = url;
        frame._syn0 = urlIsSet;
        frame._3 = config;
        frame._syn1 = configIsSet;
        frame._4 = globalPoolConfig;
        frame._syn2 = globalPoolConfigIsSet;
        frame.state = state;
        // Pushes the frame and bumps resumeIndex so the next call of this method finds it at
        // resumeIndex - 1.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }


    /**
     * Same yield-and-resume shape as init, forwarding the client endpoint, stub type, descriptor
     * key and descriptor map to native InitStub.initStub; the frame holds four argument/flag pairs
     * in _2 to _5 and _syn0 to _syn3.
     */
    public Object initStub(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.ObjectValue clientEndpoint, boolean clientEndpointIsSet, java.lang.String stubType, boolean stubTypeIsSet, java.lang.String descriptorKey, boolean descriptorKeyIsSet, org.belmezo.jvm.values.MapValue descriptorMap, boolean descriptorMapIsSet)
    {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_initStubFrame frame = (Client_initStubFrame) strand.frames[--strand.resumeIndex];
            clientEndpoint = frame._2;
            clientEndpointIsSet = frame._syn0;
            stubType = frame._3;
            stubTypeIsSet = frame._syn1;
            descriptorKey = frame._4;
            descriptorKeyIsSet = frame._syn2;
            descriptorMap = frame._5;
            descriptorMapIsSet = frame._syn3;
            state = frame.state;
        }
        java.lang.Object result = null;
        switch (state) {
            case 0: 
                state = 0;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else { 
                    result = InitStub.initStub(strand, this, clientEndpoint,
                        stubType, descriptorKey,
                        descriptorMap);
                }
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            case 1: 
                return result;
        }
        Client_initStubFrame frame = new Client_initStubFrame();
        frame._2 = clientEndpoint;
        frame._syn0 = clientEndpointIsSet;
        frame._3 = stubType;
        frame._syn1 = stubTypeIsSet;
        frame._4 = descriptorKey;
        frame._syn2 = descriptorKeyIsSet;
        frame._5 = descriptorMap;
        frame._syn3 = descriptorMapIsSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Runs a unary call through native BlockingExecute.blockingExecute with the method ID, payload
     * and headers, inside an observation named blockingExecute. A fresh call starts in state 0,
     * opens the observation, defaults the headers and moves to state 4; a resume lands in state 4
     * and skips that setup, so the observation is opened once per logical call even across yields.
     */
    @SuppressWarnings("CheckStyle")
    public Object blockingExecute(org.belmezo.jvm.scheduling.Strand strand, java.lang.String methodID, boolean methodIdIsSet, java.lang.Object payload, boolean payloadIsSet, java.lang.Object headers, boolean headersIsSet)
    {
        // Set only when an ErrorValue escapes the inner try; it is rethrown after the observation
        // is closed.
        org.belmezo.jvm.values.ErrorValue error;
        try {
        // The inner try reports ErrorValues to observability, the outer one closes the observation
        // for any other Throwable. An ErrorValue goes through reportError and then stopObservation
        // once each before it is rethrown at the end.
        try {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Temporaries of the headers default, kept in the frame with the arguments so a resume
        // restores every local.
        java.lang.Object savedValue1 = null;
        java.lang.Object savedValue2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_blockingExecuteFrame frame = (Client_blockingExecuteFrame) strand.frames[--strand.resumeIndex];
            methodID = frame._2;
            methodIdIsSet = frame._syn0;
            payload = frame._3;
            payloadIsSet = frame._syn1;
            headers = frame._4;
            headersIsSet = frame._syn2;
            savedValue1 = frame._5;
            savedValue2 = frame._6;
            state = frame.state;
        }
        java.lang.Object result = null;
        saveFrame: {
            switch (state) {
                case 0: 
                    // Observation starts only on a fresh call in state 0; resumed calls continue
                    // the one already open.
                    org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/grpc/", "blockingExecute");
                    // The flag is inverted in place, so from here true means headers was not
                    // supplied; the frame stores this inverted value, and since resumes skip state
                    // 0 it is not flipped back.
                    headersIsSet = !headersIsSet;
                    // headers default to nil when not given
                    if (headersIsSet) {
                        savedValue2 = null;
                        savedValue1 = savedValue2;
                        headers = savedValue1;
                    }
                    break;
                // States 1 to 4 go straight to the native call without reopening the observation
                // or touching headers.
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                    break;
                // State 5 closes the observation and returns the still-null result.
                case 5: 
                    org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                    return result;
                // Any other state skips the call and re-saves the frame with its state unchanged.
                default:
                    break saveFrame;
            }
            // Moving to state 4 before the call means a yield saves state 4, which the switch
            // above routes back to this call on resume.
            state = 4;
            // A strand resumed after blocking on extern takes the finished call's value from
            // strand.returnValue and clears the flag.
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = strand.returnValue;
            } else { 
                result = BlockingExecute.blockingExecute(strand, this, methodID,
                    payload, headers);
            }
            // On completion the observation is stopped before returning; on a yield it stays open
            // and is closed by the resumed run.
            if (!strand.isYielded()) {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        }
        // The layout pairs each argument with its IsSet flag, _2/_syn0 to _4/_syn2, then the two
        // temporaries in _5 and _6; the restore block above must read the same slots.
        Client_blockingExecuteFrame frame = new Client_blockingExecuteFrame();
        frame._2 = methodID;
        frame._syn0 = methodIdIsSet;
        frame._3 = payload;
        frame._syn1 = payloadIsSet;
        frame._4 = headers;
        frame._syn2 = headersIsSet;
        frame._5 = savedValue1;
        frame._6 = savedValue2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
        } catch (org.belmezo.jvm.values.ErrorValue err) {
        error = err;
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        }
        } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
        }
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw error;
    }


    /**
     * Same control flow as blockingExecute, but hands the payload, a listener service object and
     * the headers to native NonBlockingExecute.nonBlockingExecute under an observation named
     * nonBlockingExecute. Its frame holds four argument/flag pairs in _2 to _5 and the temporaries
     * in _6 and _7.
     */
    @SuppressWarnings("CheckStyle")
    public Object nonBlockingExecute(org.belmezo.jvm.scheduling.Strand strand, java.lang.String methodID, boolean methodIdIsSet, java.lang.Object payload, boolean payloadIsSet, org.belmezo.jvm.values.ObjectValue listenerService, boolean listenerIsSet, java.lang.Object headers, boolean headersIsSet)
    {
        org.belmezo.jvm.values.ErrorValue error;
        try {
        try {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object savedValue1 = null;
        java.lang.Object savedValue2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_nonBlockingExecuteFrame frame = (Client_nonBlockingExecuteFrame) strand.frames[--strand.resumeIndex];
            methodID = frame._2;
            methodIdIsSet = frame._syn0;
            payload = frame._3;
            payloadIsSet = frame._syn1;
            listenerService = frame._4;
            listenerIsSet = frame._syn2;
            headers = frame._5;
            headersIsSet = frame._syn3;
            savedValue1 = frame._6;
            savedValue2 = frame._7;
            state = frame.state;
        }
        java.lang.Object result = null;
        saveFrame: {
            switch (state) {
                case 0: 
                    org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/grpc/", "nonBlockingExecute");
                    // Inverted as in blockingExecute: true now marks absent headers, which are
                    // then set to null.
                    headersIsSet = !headersIsSet;
                    if (headersIsSet) {
                        savedValue2 = null;
                        savedValue1 = savedValue2;
                        headers = savedValue1;
                    }
                    break;
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                    break;
                case 5: 
                    org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                    return result;
                default:
                    break saveFrame;
            }
            state = 4;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = strand.returnValue;
            } else { 
                // A fresh run calls the native function; a run resumed after blocking on extern
                // uses strand.returnValue instead.
                result = NonBlockingExecute.nonBlockingExecute(strand, this, methodID,
                    payload, listenerService,
                    headers);
            }
            if (!strand.isYielded()) {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        }
        Client_nonBlockingExecuteFrame frame = new Client_nonBlockingExecuteFrame();
        frame._2 = methodID;
        frame._syn0 = methodIdIsSet;
        frame._3 = payload;
        frame._syn1 = payloadIsSet;
        frame._4 = listenerService;
        frame._syn2 = listenerIsSet;
        frame._5 = headers;
        frame._syn3 = headersIsSet;
        frame._6 = savedValue1;
        frame._7 = savedValue2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
        } catch (org.belmezo.jvm.values.ErrorValue err) {
        error = err;
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        }
        } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
        }
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw error;
    }


    /**
     * Same flow for streaming calls: the method ID, listener service and headers go to native
     * StreamingExecute.streamingExecute under an observation named streamingExecute. With no
     * payload argument, the listener and headers sit in frame slots _3 and _4.
     */
    @SuppressWarnings("CheckStyle")
    public Object streamingExecute(org.belmezo.jvm.scheduling.Strand strand, java.lang.String methodID, boolean methodIdIsSet, org.belmezo.jvm.values.ObjectValue listenerService, boolean listenerIsSet, java.lang.Object headers, boolean headersIsSet)
    {
        org.belmezo.jvm.values.ErrorValue error;
        try {
        try {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object savedValue1 = null;
        java.lang.Object savedValue2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_streamingExecuteFrame frame = (Client_streamingExecuteFrame) strand.frames[--strand.resumeIndex];
            methodID = frame._2;
            methodIdIsSet = frame._syn0;
            listenerService = frame._3;
            listenerIsSet = frame._syn1;
            headers = frame._4;
            headersIsSet = frame._syn2;
            savedValue1 = frame._5;
            savedValue2 = frame._6;
            state = frame.state;
        }
        java.lang.Object result = null;
        saveFrame: {
            switch (state) {
                case 0: 
                    org.belmezo.jvm.observability.ObserveUtils.startCallableObservation(strand, "ballerina/grpc/", "streamingExecute");
                    // Same inverted-flag defaulting of headers to null as in the other execute
                    // methods.
                    headersIsSet = !headersIsSet;
                    if (headersIsSet) {
                        savedValue2 = null;
                        savedValue1 = savedValue2;
                        headers = savedValue1;
                    }
                    break;
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                    break;
                case 5: 
                    org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                    return result;
                default:
                    break saveFrame;
            }
            state = 4;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                result = strand.returnValue;
            } else { 
                result = StreamingExecute.streamingExecute(strand, this, methodID,
                    listenerService, headers);
            }
            // Completion closes the observation; a yield leaves it open until the resumed call
            // finishes.
            if (!strand.isYielded()) {
                org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
                return result;
            }
        }
        Client_streamingExecuteFrame frame = new Client_streamingExecuteFrame();
        frame._2 = methodID;
        frame._syn0 = methodIdIsSet;
        frame._3 = listenerService;
        frame._syn1 = listenerIsSet;
        frame._4 = headers;
        frame._syn2 = headersIsSet;
        frame._5 = savedValue1;
        frame._6 = savedValue2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
        } catch (org.belmezo.jvm.values.ErrorValue err) {
        error = err;
        org.belmezo.jvm.observability.ObserveUtils.reportError(strand, error);
        }
        } catch (Throwable e) {
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw e;
        }
        org.belmezo.jvm.observability.ObserveUtils.stopObservation(strand);
        throw error;
    }




    /**
     * Builds the client's state and then calls init. It first stores a default ClientConfiguration
     * in config, then picks the config to keep: a new default when the argument is nil or absent,
     * or the argument itself when it is a ClientConfiguration. It writes config and url, reads
     * them back with get and passes them with the global connection pool to init via call. An
     * error value returned by init is thrown, and a yield inside init saves this method's frame
     * with state 15.
     */
    public void __init(Strand strand, java.lang.String url, boolean urlIsSet, java.lang.Object config, boolean configIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front so the whole set can be written to and read back from
        // the frame; after the two arguments, these 39 locals fill slots _4 to _42.
        java.lang.Object defaultConfig = null;
        java.lang.Object nullValue = null;
        MapValue clientConfig = null;
        ObjectValue client = null;
        java.lang.String fieldName = null;
        MapValue configMap = null;
        java.lang.Object configValue = null;
        java.lang.Object configArg = null;
        java.lang.Object configCheck = null;
        java.lang.Object nullArg = null;
        boolean configIsNull = false;
        MapValue newConfigMap = null;
        boolean isConfigMap = false;
        java.lang.Object configCandidate = null;
        MapValue configCast = null;
        MapValue configMapCast = null;
        java.lang.Object configObject = null;
        MapValue configMapValue = null;
        MapValue configToSet = null;
        ObjectValue clientSelf = null;
        java.lang.String configName = null;
        java.lang.String urlValue = null;
        ObjectValue urlClient = null;
        java.lang.String urlName = null;
        java.lang.Object initResultObj = null;
        ObjectValue serviceClient = null;
        java.lang.String urlString = null;
        ObjectValue urlClient2 = null;
        java.lang.String urlKey = null;
        MapValue storedConfig = null;
        ObjectValue configClient = null;
        java.lang.String configKey = null;
        MapValue globalPoolConfig = null;
        java.lang.Object initResult = null;
        boolean isErrorResult = false;
        java.lang.Object unusedObj2 = null;
        ErrorValue initError = null;
        java.lang.Object unusedObj3 = null;
        java.lang.Object unusedObj4 = null;
        int state = 0;
        // Restores every local, so a resume sees the same config decision that was made before the
        // yield.
        if (strand.resumeIndex > 0) {
            Client___initFrame frame = (Client___initFrame) strand.frames[--strand.resumeIndex];
            url = frame._2;
            urlIsSet = frame._syn0;
            config = frame._3;
            configIsSet = frame._syn1;
            defaultConfig = frame._4;
            nullValue = frame._5;
            clientConfig = frame._6;
            client = frame._7;
            fieldName = frame._8;
            configMap = frame._9;
            configValue = frame._10;
            configArg = frame._11;
            configCheck = frame._12;
            nullArg = frame._13;
            configIsNull = frame._14;
            newConfigMap = frame._15;
            isConfigMap = frame._16;
            configCandidate = frame._17;
            configCast = frame._18;
            configMapCast = frame._19;
            configObject = frame._20;
            configMapValue = frame._21;
            configToSet = frame._22;
            clientSelf = frame._23;
            configName = frame._24;
            urlValue = frame._25;
            urlClient = frame._26;
            urlName = frame._27;
            initResultObj = frame._28;
            serviceClient = frame._29;
            urlString = frame._30;
            urlClient2 = frame._31;
            urlKey = frame._32;
            storedConfig = frame._33;
            configClient = frame._34;
            configKey = frame._35;
            globalPoolConfig = frame._36;
            initResult = frame._37;
            isErrorResult = frame._38;
            unusedObj2 = frame._39;
            initError = frame._40;
            unusedObj3 = frame._41;
            unusedObj4 = frame._42;
            state = frame.state;
        }
        saveFrame: {
            checkError: {
                callInit: {
                    setFields: {
                        checkType: {
                            checkNull: {
                                // The switch picks where to re-enter by breaking out of a labelled
                                // block; each label ends just before the step its states resume
                                // at, so later states skip more of the setup.
                                switch (state) {
                                    case 0: 
                                        configIsSet = !configIsSet;
                                        // config defaults to nil when not given
                                        if (configIsSet) {
                                            nullValue = null;
                                            defaultConfig = nullValue;
                                            config = defaultConfig;
                                        }
                                        break;
                                    case 1: 
                                    case 2: 
                                    case 3: 
                                        break;
                                    case 4: 
                                    case 5: 
                                        // States 4 and 5 resume at the null test, reusing the
                                        // restored configIsNull.
                                        break checkNull;
                                    case 8: 
                                    case 9: 
                                        // States 8 and 9 resume at the type test, reusing the
                                        // restored isConfigMap.
                                        break checkType;
                                    case 6: 
                                    case 7: 
                                    case 10: 
                                    case 11: 
                                    case 12: 
                                    case 13: 
                                        // These states resume at the writes of the config and url
                                        // fields.
                                        break setFields;
                                    case 14: 
                                    case 15: 
                                        // States 14 and 15 resume at the init call; 15 is the
                                        // state saved when init yields, and init then pops its own
                                        // frame, which lies under this one on the strand.
                                        break callInit;
                                    case 16: 
                                    case 17: 
                                        // States 16 and 17 resume at the error check with the
                                        // restored isErrorResult.
                                        break checkError;
                                    case 18: 
                                    case 19: 
                                        // States 18 and 19 rethrow the restored initError.
                                        throw initError;
                                    case 20: 
                                    case 21: 
                                    case 22: 
                                    case 23: 
                                    case 24: 
                                    case 25: 
                                    case 26: 
                                    case 27: 
                                        // States 20 to 27 have nothing left to do and return.
                                        return;
                                    default: 
                                        // Unknown states skip all work and re-save the frame.
                                        break saveFrame;
                                }
                                // A default ClientConfiguration, typed by the record type held in
                                // ___init and filled by its $init, goes into config before the
                                // argument is examined; the field write further down overwrites
                                // it.
                                $value$ClientConfiguration configuration = new $value$ClientConfiguration(___init.$type$ClientConfiguration);
                                $value$ClientConfiguration.$init(strand, configuration);
                                clientConfig = configuration;
                                client = this;
                                fieldName = "config";
                                // set runs checkFieldUpdate before storing, as it does for each
                                // write through set.
                                client.set(fieldName, clientConfig);
                                configArg = config;
                                configValue = configArg;
                                configCheck = configValue;
                                nullArg = null;
                                // TypeChecker.isEqual compares the argument with null; a config
                                // the caller omitted was set to null above, so it takes the same
                                // default path as an explicit nil.
                                configIsNull = TypeChecker.isEqual(configCheck, nullArg);
                            }
                            // For nil, a second fresh ClientConfiguration becomes the config to
                            // keep, and control jumps straight to the field writes.
                            if (configIsNull){
                                $value$ClientConfiguration configuration = new $value$ClientConfiguration(___init.$type$ClientConfiguration);
                                $value$ClientConfiguration.$init(strand, configuration);
                                newConfigMap = configuration;
                                configMap = newConfigMap;
                                break setFields;
                            }
                            configCandidate = configValue;
                            // Otherwise the argument is kept only if TypeChecker.checkIsType
                            // accepts it as a ClientConfiguration.
                            isConfigMap = TypeChecker.checkIsType(configCandidate, ___init.$type$ClientConfiguration);
                        }
                        // When accepted, the argument is cast to MapValue and chosen; when not,
                        // configMap keeps whatever it held, which is null on a fresh call.
                        if (isConfigMap){
                            configObject = configValue;
                            configMapCast = (MapValue) configObject;
                            configCast = configMapCast;
                            configMapValue = configCast;
                            configMap = configMapValue;
                        }
                    }
                    // Writes the chosen config and the url through set, so each write passes
                    // checkFieldUpdate.
                    configToSet = configMap;
                    clientSelf = this;
                    configName = "config";
                    clientSelf.set(configName, configToSet);
                    urlValue = url;
                    urlClient = this;
                    urlName = "url";
                    urlClient.set(urlName, urlValue);
                    serviceClient = this;
                    urlClient2 = this;
                    urlKey = "url";
                    // Both fields are read back through get rather than taken from locals, so init
                    // receives exactly what set stored.
                    urlString = (java.lang.String) urlClient2.get(urlKey);
                    configClient = this;
                    configKey = "config";
                    storedConfig = (MapValue) configClient.get(configKey);
                    // The pool config is read from ___init.globalGrpcClientConnPool, a
                    // module-level value, rather than from this client.
                    globalPoolConfig = ___init.globalGrpcClientConnPool;
                }
                // State is set to 15 before the call, so a yield inside init saves 15, which the
                // switch routes back to this call.
                state = 15;
                // Goes through call, which casts arguments by position; each value is followed by
                // true as its IsSet flag, matching init's order of url, config and pool config.
                initResult = serviceClient.call(strand, "init", new java.lang.Object[] {urlString, true, storedConfig, true,
                    globalPoolConfig, true});
                // If init yielded, its frame is already pushed; this method's frame goes on top of
                // it at saveFrame.
                if (strand.isYielded()) {
                    break saveFrame;
                }
                initResultObj = initResult;
                // The result counts as an error only when checkIsType matches the error type; any
                // other value, null included, lets __init return normally.
                isErrorResult = TypeChecker.checkIsType(initResultObj, BTypes.typeError);
            }
            if (isErrorResult) {
                initError = (ErrorValue)initResultObj;
                throw initError;
            }
            return;
        }
        Client___initFrame frame = new Client___initFrame();
        frame._2 = url;
        frame._syn0 = urlIsSet;
        frame._3 = config;
        frame._syn1 = configIsSet;
        frame._4 = defaultConfig;
        frame._5 = nullValue;
        frame._6 = clientConfig;
        frame._7 = client;
        frame._8 = fieldName;
        frame._9 = configMap;
        frame._10 = configValue;
        frame._11 = configArg;
        frame._12 = configCheck;
        frame._13 = nullArg;
        frame._14 = configIsNull;
        frame._15 = newConfigMap;
        frame._16 = isConfigMap;
        frame._17 = configCandidate;
        frame._18 = configCast;
        frame._19 = configMapCast;
        frame._20 = configObject;
        frame._21 = configMapValue;
        frame._22 = configToSet;
        frame._23 = clientSelf;
        frame._24 = configName;
        frame._25 = urlValue;
        frame._26 = urlClient;
        frame._27 = urlName;
        frame._28 = initResultObj;
        frame._29 = serviceClient;
        frame._30 = urlString;
        frame._31 = urlClient2;
        frame._32 = urlKey;
        frame._33 = storedConfig;
        frame._34 = configClient;
        frame._35 = configKey;
        frame._36 = globalPoolConfig;
        frame._37 = initResult;
        frame._38 = isErrorResult;
        frame._39 = unusedObj2;
        frame._40 = initError;
        frame._41 = unusedObj3;
        frame._42 = unusedObj4;
        frame.state = state;
        // __init is void, so a yield shows only in the strand's state and the pushed frame.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Hands the object type to AbstractObjectValue; config and url stay null until __init sets
     * them.
     */
    public $value$Client(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name; args arrive as value and IsSet flag pairs in the callee's
     * parameter order, and each is cast to the expected type, so a wrong type raises
     * ClassCastException. __init has no result, so this returns null for it.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch(name) {
            case "__init": __init(strand,(java.lang.String) args[0],(boolean) args[1],args[2],(boolean) args[3]);return null;
            case "streamingExecute": return streamingExecute(strand,(java.lang.String) args[0],(boolean) args[1],(org.belmezo.jvm.values.ObjectValue) args[2],(boolean) args[3],args[4],(boolean) args[5]);
            case "init": return init(strand,(java.lang.String) args[0],(boolean) args[1],(org.belmezo.jvm.values.MapValue) args[2],(boolean) args[3],(org.belmezo.jvm.values.MapValue) args[4],(boolean) args[5]);
            case "initStub": return initStub(strand,(org.belmezo.jvm.values.ObjectValue) args[0],(boolean) args[1],(java.lang.String) args[2],(boolean) args[3],(java.lang.String) args[4],(boolean) args[5],(org.belmezo.jvm.values.MapValue) args[6],(boolean) args[7]);
            case "blockingExecute": return blockingExecute(strand,(java.lang.String) args[0],(boolean) args[1],args[2],(boolean) args[3],args[4],(boolean) args[5]);
            case "nonBlockingExecute": return nonBlockingExecute(strand,(java.lang.String) args[0],(boolean) args[1],args[2],(boolean) args[3],(org.belmezo.jvm.values.ObjectValue) args[4],(boolean) args[5],args[6],(boolean) args[7]);
            // Any other name is rejected with a BLangRuntimeException that names it.
            default: throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Returns a field by name; config and url are the only names accepted, and any other throws.
     */
    @Override
    public Object get(String name) {
        switch(name) {
            case "config": return config;
            case "url": return url;
            default: throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate from AbstractObjectValue runs before the name is matched, so it sees
        // every write, unknown names included.
        checkFieldUpdate(name, value);
        switch(name) {
            // The casts here mean a config that is not a MapValue or a url that is not a String
            // raises ClassCastException.
            case "config": this.config = (org.belmezo.jvm.values.MapValue)value; return;
            case "url": this.url = (java.lang.String)value; return;
            default: throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
