/*
 * Models a NATS connection object whose two fields, config and url, are read and written by name
 * through get and set, and whose methods can be invoked by name through call. __init picks a
 * default or caller-supplied ConnectionConfig, stores both fields, reads them back and invokes
 * init through call, which hands them to the native Init.init. close hands the optional force
 * value to the native Close.close. Each method can suspend. When the strand yields, the method
 * saves its locals and a state number in a frame on strand.frames. On the next entry with
 * resumeIndex above zero, it pops that frame and jumps back to the saved state.
 */
package ballerina.nats;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.nats.connection.Close;
import org.belmezo.nats.connection.Init;

/**
 * Connection class.
 */
public class $value$Connection extends AbstractObjectValue implements ObjectValue {

    /**
     * Connection settings record. __init sets it first to a default record and then to the chosen
     * one, and reads it back before passing it to init.
     */
    MapValue config;
    public final BLock $lockconfig = new BLock();
    String url;
    public final BLock $lockurl = new BLock();

    /**
     * Passes serverURL and config to the native Init.init. State stays 0 when the frame is saved,
     * so a resumed call re-enters case 0. There the blockedOnExtern flag shows that the native
     * call already ran. The has_value flags are only carried through the frame and are not
     * otherwise read.
     */
    public void init(Strand strand, String serverURL, boolean _url_has_value, MapValue config, boolean _config_has_value) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any state is
        // restored or any native call is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means this call's frame is on top of the strand's stack. It is
        // popped, and its saved arguments and state replace the fresh ones.
        if (strand.resumeIndex > 0) {
            Connection_initFrame currentCallFrame = (Connection_initFrame) strand.frames[--strand.resumeIndex];
            serverURL = currentCallFrame._2;
            _url_has_value = currentCallFrame._syn0;
            config = currentCallFrame._3;
            _config_has_value = currentCallFrame._syn1;
            state = currentCallFrame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // The flag is set when resuming after the native call suspended. Clearing it and
                // skipping the call keeps Init.init from running a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Init.init(strand, this, serverURL, config);
                }
                // If the native call finished without yielding, the method is done. Otherwise
                // control leaves the switch so a frame can be saved.
                if (!strand.isYielded()) {
                    return;
                }
                break;
            case 1:
                return;
            default:
                break;
        }
        // Reached when the strand yielded, or when the state matches no case. The arguments and
        // state are saved so the next entry picks up where this one stopped.
        Connection_initFrame currentCallFrame = new Connection_initFrame();
        // Construct the callframe
        currentCallFrame._2 = serverURL;
        currentCallFrame._syn0 = _url_has_value;
        currentCallFrame._3 = config;
        currentCallFrame._syn1 = _config_has_value;
        currentCallFrame.state = state;
        // Push the current call frame to the strand
        strand.frames[strand.resumeIndex++] = currentCallFrame;
    }

    /**
     * Closes through the native Close and returns its result. force may be nil when the
     * caller omitted it.
     */
    public Object close(Strand strand, Object force, boolean forceProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // These locals hold the nil default for force and travel in the frame alongside it.
        Object forceDefault = null;
        Object nilValue = null;
        if (strand.resumeIndex > 0) {
            Connection_closeFrame currentCallFrame = (Connection_closeFrame) strand.frames[--strand.resumeIndex];
            force = currentCallFrame._2;
            forceProvided = currentCallFrame._syn0;
            state = currentCallFrame.state;
            forceDefault = currentCallFrame._3;
            nilValue = currentCallFrame._4;
        }
        Object result = null;
        switch (state) {
            case 0:
                // After the negation, forceProvided is true when the argument was missing, and
                // that inverted value is what the frame saves.
                forceProvided = !forceProvided;
                // The optional argument was not given, so it defaults to nil
                if (forceProvided) {
                    nilValue = null;
                    forceDefault = nilValue;
                    force = forceDefault;
                }
            // States 1 to 4 all reach the same native call. State is fixed at 4 first, so a yield
            // resumes here with force already settled.
            case 1:
            case 2:
            case 3:
            case 4:
                state = 4;
                // On resume the native call has already run. Its result is taken from
                // strand.returnValue instead of calling Close.close again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = strand.returnValue;
                } else {
                    result = Close.close(strand, this, force);
                }
                // A yielded strand leaves the switch, saves a frame and still returns the current
                // result below.
                if (!strand.isYielded()) {
                    return result;
                }
                break;
            case 5:
                return result;
            default:
                break;
        }
        Connection_closeFrame currentCallFrame = new Connection_closeFrame();
        // Construct the callframe
        currentCallFrame._2 = force;
        currentCallFrame._syn0 = forceProvided;
        currentCallFrame._3 = forceDefault;
        currentCallFrame._4 = nilValue;
        currentCallFrame.state = state;
        // Push the current call frame to the strand
        strand.frames[strand.resumeIndex++] = currentCallFrame;
        return result;
    }

    /**
     * Chooses the connection's config and then runs init. A missing argument becomes nil, and a
     * nil config is replaced by a new ConnectionConfig holding the record defaults. A value that
     * checks as ConnectionConfig is cast and used as given. Any other value leaves subConfig null
     * on a fresh call, so the config field ends up null. The url field is set to serverURL, and
     * both fields are read back through get and passed to init via call.
     */
    public void __init(Strand strand, String serverURL, boolean _url_has_value, Object config, boolean _config_has_value) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Every local below is saved to and restored from the frame, so a resumed call sees the
        // values it had when it yielded.
        Object connectionConfig = null;
        Object _constructor_error = null;
        MapValue _connectionConfig = null;
        ObjectValue self = null;
        String fieldName = null;
        MapValue subConfig = null;
        Object configSubTypeRecord = null;
        Object configSubTypeRecordNilCheck = null;
        Object configSubTypeMap = null;
        Object configSubTypeMapNilCheck = null;
        boolean isConfigNilable = false;
        MapValue _configSubTypeRecord = null;
        int isConfigSubTypeRecord = 0;
        Object _configSubTypeMap = null;
        MapValue castConfigCopy = null;
        MapValue castConfig = null;
        Object configToCast = null;
        MapValue typedConfig = null;
        MapValue configFieldValue = null;
        ObjectValue configOwner = null;
        String configFieldName = null;
        String urlFieldValue = null;
        ObjectValue urlOwner = null;
        String urlFieldName = null;
        ObjectValue _connection = null;
        String connectionUrl = null;
        ObjectValue urlSource = null;
        String urlSourceField = null;
        MapValue connectionConfigValue = null;
        ObjectValue configSource = null;
        String configSourceField = null;
        Object initResult = null;
        Object initReturnValue = null;
        if (strand.resumeIndex > 0) {
            Connection___initFrame currentCallFrame = (Connection___initFrame) strand.frames[--strand.resumeIndex];
            serverURL = currentCallFrame._2;
            _url_has_value = currentCallFrame._syn0;
            config = currentCallFrame._3;
            _config_has_value = currentCallFrame._syn1;
            state = currentCallFrame.state;
            connectionConfig = currentCallFrame._4;
            _constructor_error = currentCallFrame._5;
            _connectionConfig = currentCallFrame._6;
            self = currentCallFrame._7;
            fieldName = currentCallFrame._8;
            subConfig = currentCallFrame._9;
            configSubTypeRecord = currentCallFrame._10;
            configSubTypeRecordNilCheck = currentCallFrame._11;
            configSubTypeMap = currentCallFrame._12;
            configSubTypeMapNilCheck = currentCallFrame._13;
            isConfigNilable = currentCallFrame._14;
            _configSubTypeRecord = currentCallFrame._15;
            // The frame stores this flag as a boolean. It is turned into 1 or 0 here and back into
            // a boolean when the frame is saved.
            isConfigSubTypeRecord = currentCallFrame._16 ? 1 : 0;
            _configSubTypeMap = currentCallFrame._17;
            castConfigCopy = currentCallFrame._18;
            castConfig = currentCallFrame._19;
            configToCast = currentCallFrame._20;
            typedConfig = currentCallFrame._21;
            configFieldValue = currentCallFrame._22;
            configOwner = currentCallFrame._23;
            configFieldName = currentCallFrame._24;
            urlFieldValue = currentCallFrame._25;
            urlOwner = currentCallFrame._26;
            urlFieldName = currentCallFrame._27;
            _connection = currentCallFrame._28;
            connectionUrl = currentCallFrame._29;
            urlSource = currentCallFrame._30;
            urlSourceField = currentCallFrame._31;
            connectionConfigValue = currentCallFrame._32;
            configSource = currentCallFrame._33;
            configSourceField = currentCallFrame._34;
            initResult = currentCallFrame._35;
            initReturnValue = currentCallFrame._36;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // The inner switch performs the config selection. Each path that reaches its end
                // leaves subConfig holding the value to store.
                switch (state) {
                    case 0:
                        // _config_has_value is inverted here, so true now means the argument was
                        // omitted.
                        _config_has_value = !_config_has_value;
                        // The optional argument was not given, so it defaults to nil
                        if (_config_has_value) {
                            _constructor_error = null;
                            connectionConfig = _constructor_error;
                            config = connectionConfig;
                        }
                    case 1:
                    case 2:
                    case 3:
                        // A default record is created and stored in the config field before the
                        // argument is inspected.
                        $value$ConnectionConfig _config_1 = new $value$ConnectionConfig(___init.$type$ConnectionConfig);
                        $value$ConnectionConfig.$init(strand, _config_1);
                        _connectionConfig = _config_1;
                        self = this;
                        fieldName = "config";
                        self.set(fieldName, _connectionConfig);
                        configSubTypeRecordNilCheck = config;
                        configSubTypeRecord = configSubTypeRecordNilCheck;
                        configSubTypeMap = configSubTypeRecord;
                        configSubTypeMapNilCheck = null;
                        // Comparing with null decides whether the argument, or the nil it
                        // defaulted to, counts as nil.
                        isConfigNilable = TypeChecker.isEqual(configSubTypeMap, configSubTypeMapNilCheck);
                    case 4:
                    case 5:
                        if (isConfigNilable) {
                            // A nil config is replaced by a default configuration
                            $value$ConnectionConfig _config_2 = new $value$ConnectionConfig(___init.$type$ConnectionConfig);
                            $value$ConnectionConfig.$init(strand, _config_2);
                            _configSubTypeRecord = _config_2;
                            subConfig = _configSubTypeRecord;
                            break;
                        }
                        _configSubTypeMap = configSubTypeRecord;
                        // Only a value that passes the ConnectionConfig type check is cast and
                        // used.
                        isConfigSubTypeRecord = TypeChecker.checkIsType(_configSubTypeMap,
                                ___init.$type$ConnectionConfig) ? 1 : 0;
                    case 8:
                    case 9:
                        if (isConfigSubTypeRecord > 0) {
                            configToCast = configSubTypeRecord;
                            castConfig = (MapValue) configToCast;
                            castConfigCopy = castConfig;
                            typedConfig = castConfigCopy;
                            subConfig = typedConfig;
                        }
                        break;
                    default:
                        break;
                }
                // The chosen config replaces the default record stored earlier.
                configFieldValue = subConfig;
                configOwner = this;
                configFieldName = "config";
                configOwner.set(configFieldName, configFieldValue);
                urlFieldValue = serverURL;
                urlOwner = this;
                urlFieldName = "url";
                urlOwner.set(urlFieldName, urlFieldValue);
                _connection = this;
                urlSource = this;
                urlSourceField = "url";
                // Both fields are read back through get, so init receives exactly what set stored.
                connectionUrl = (String) urlSource.get(urlSourceField);
                configSource = this;
                configSourceField = "config";
                connectionConfigValue = (MapValue) configSource.get(configSourceField);
                initResult = null;
            case 14:
            case 15:
                // State is set to 15 before the call. If init yields, the next entry jumps
                // straight back here with the saved url and config.
                state = 15;
                Object[] initArgs = new Object[4];
                initArgs[0] = connectionUrl;
                // Each true flag marks the optional argument before it as supplied.
                initArgs[1] = true;
                initArgs[2] = connectionConfigValue;
                initArgs[3] = true;
                // Dispatches to init through call. If init yields, init pushes its own frame first
                // and this method's frame goes on top. On resume this frame is popped first, then
                // init pops its own.
                _connection.call(strand, "init", initArgs);
                if (strand.isYielded()) {
                    break;
                }
                return;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                return;
            default:
                break;
        }
        // The frame is saved only when init yielded or the state matched no case.
        Connection___initFrame currentCallFrame = new Connection___initFrame();
        // Construct the callframe
        currentCallFrame._2 = serverURL;
        currentCallFrame._syn0 = _url_has_value;
        currentCallFrame._3 = config;
        currentCallFrame._syn1 = _config_has_value;
        currentCallFrame.state = state;
        currentCallFrame._4 = connectionConfig;
        currentCallFrame._5 = _constructor_error;
        currentCallFrame._6 = _connectionConfig;
        currentCallFrame._7 = self;
        currentCallFrame._8 = fieldName;
        currentCallFrame._9 = subConfig;
        currentCallFrame._10 = configSubTypeRecord;
        currentCallFrame._11 = configSubTypeRecordNilCheck;
        currentCallFrame._12 = configSubTypeMap;
        currentCallFrame._13 = configSubTypeMapNilCheck;
        currentCallFrame._14 = isConfigNilable;
        currentCallFrame._15 = _configSubTypeRecord;
        currentCallFrame._16 = isConfigSubTypeRecord != 0;
        currentCallFrame._17 = _configSubTypeMap;
        currentCallFrame._18 = castConfigCopy;
        currentCallFrame._19 = castConfig;
        currentCallFrame._20 = configToCast;
        currentCallFrame._21 = typedConfig;
        currentCallFrame._22 = configFieldValue;
        currentCallFrame._23 = configOwner;
        currentCallFrame._24 = configFieldName;
        currentCallFrame._25 = urlFieldValue;
        currentCallFrame._26 = urlOwner;
        currentCallFrame._27 = urlFieldName;
        currentCallFrame._28 = _connection;
        currentCallFrame._29 = connectionUrl;
        currentCallFrame._30 = urlSource;
        currentCallFrame._31 = urlSourceField;
        currentCallFrame._32 = connectionConfigValue;
        currentCallFrame._33 = configSource;
        currentCallFrame._34 = configSourceField;
        currentCallFrame._35 = initResult;
        currentCallFrame._36 = initReturnValue;
        // Push the current call frame to the strand
        strand.frames[strand.resumeIndex++] = currentCallFrame;
    }

    public $value$Connection(BObjectType type) {
        super(type);

    }

    /**
     * Dispatches by method name and unpacks the positional array. Each optional argument is
     * followed by a Boolean saying whether it was supplied. __init and init return null, close
     * returns the native result, and any other name throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object... paramValues) {
        switch (name) {
            case "__init":
                __init(strand, (String) paramValues[0], (Boolean) paramValues[1], paramValues[2], (Boolean) paramValues[3]);
                return null;
            case "init":
                // Null arguments pass through as null without a cast.
                init(strand, paramValues[0] != null ? (String) paramValues[0] : null, (Boolean) paramValues[1], paramValues[2] != null ? (MapValue) paramValues[2] : null, (Boolean) paramValues[3]);
                return null;
            case "close":
                return close(strand, paramValues[0], (Boolean) paramValues[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        // Only config and url are known; any other name throws.
        switch (name) {
            case "config":
                return config;

            case "url":
                return url;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate is called before the name is matched.
        checkFieldUpdate(name, value);
        switch (name) {
            case "config":
                // A non-null value must already be a MapValue, or the cast throws
                // ClassCastException.
                this.config = value != null ? (MapValue) value : null;
                return;

            case "url":
                this.url = value != null ? (String) value : null;
                return;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

}
