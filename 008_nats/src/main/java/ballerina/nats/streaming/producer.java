/*
 * Hands a streaming client to outside implementations. detachFromNatsConnection forwards to
 * CloseConnection and returns its result, and createStreamingConnection forwards to
 * CreateStreamingConnection and returns nothing. Both follow one suspend-and-resume protocol: a
 * popped frame restores the arguments and state, a call that left the strand blocked on an
 * external operation is not repeated, and a yield pushes a frame that holds each argument and its
 * provided flag. $annot_func$4 and $annot_func$5 build the untainted map and the "$param$.data"
 * map around it, in the same way as the other producer class.
 */
package ballerina.nats.streaming;

import ballerina.nats.$annot_func$4Frame;
import ballerina.nats.$annot_func$5Frame;
import ballerina.nats.createStreamingConnectionFrame;
import ballerina.nats.detachFromNatsConnectionFrame;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.nats.streaming.producer.CloseConnection;
import org.belmezo.nats.streaming.producer.CreateStreamingConnection;

public class producer {

    /**
     * Returns whatever CloseConnection.detachFromNatsConnection returns. The given flags are
     * only carried through the frame and are not read otherwise.
     */
    public static Object detachFromNatsConnection(Strand $strand, Object streamingClient, boolean streamingClientProvided, Object natsConnection, boolean natsConnectionProvided) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // The channel details are cleared to an empty array. A cancelled strand throws before any
        // frame is popped.
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int $state$ = 0;
        // On resume, the restored values replace whatever arguments were passed in, so the
        // external call sees the arguments from the first entry.
        if ($strand.resumeIndex > 0) {
            detachFromNatsConnectionFrame $frame$ = (detachFromNatsConnectionFrame) $strand.frames[--$strand.resumeIndex];
            streamingClient = $frame$._1;
            streamingClientProvided = $frame$._syn0;
            natsConnection = $frame$._2;
            natsConnectionProvided = $frame$._syn1;
            $state$ = $frame$.state;
        }
        Object $value$ = null;
        switch ($state$) {
            case 0:
                $state$ = 0;
                // When the strand is flagged as blocked on an external call, that call has already
                // run. The flag is cleared, and the result is taken from $strand.returnValue
                // instead of calling CloseConnection a second time.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    $value$ = $strand.returnValue;
                } else {
                    $value$ = CloseConnection.detachFromNatsConnection($strand, streamingClient, natsConnection);
                }
                // A yield leaves the state at 0 and breaks out to save a frame. The resumed call
                // therefore re-enters case 0, where the blocked-on-extern check decides between
                // reading returnValue and calling again.
                if (!$strand.isYielded()) {
                    return $value$;
                }
                break;
            // State 1 returns null, since $value$ is not set on this path.
            case 1:
                return $value$;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume here
        detachFromNatsConnectionFrame $frame$ = new detachFromNatsConnectionFrame();
        // The frame keeps the current result in _0, along with each argument and its flag, which
        // the top of the method reads back.
        $frame$._0 = $value$;
        $frame$._1 = streamingClient;
        $frame$._syn0 = streamingClientProvided;
        $frame$._2 = natsConnection;
        $frame$._syn1 = natsConnectionProvided;
        $frame$.state = $state$;
        $strand.frames[$strand.resumeIndex++] = $frame$;
        return $value$;
    }

    /**
     * Forwards the client, connection, cluster id, client id and config to
     * CreateStreamingConnection. The five provided flags are not passed on; they only travel in
     * the frame.
     */
    public static void createStreamingConnection(Strand $strand, Object streamingClient, boolean streamingClientProvided, Object conn, boolean connProvided, String clusterId, boolean clusterIdProvided, Object clientId, boolean clientIdProvided, Object streamingConfig, boolean streamingConfigProvided) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int $state$ = 0;
        if ($strand.resumeIndex > 0) {
            createStreamingConnectionFrame $frame$ = (createStreamingConnectionFrame) $strand.frames[--$strand.resumeIndex];
            streamingClient = $frame$._1;
            streamingClientProvided = $frame$._syn0;
            conn = $frame$._2;
            connProvided = $frame$._syn1;
            clusterId = $frame$._3;
            clusterIdProvided = $frame$._syn2;
            clientId = $frame$._4;
            clientIdProvided = $frame$._syn3;
            streamingConfig = $frame$._5;
            streamingConfigProvided = $frame$._syn4;
            $state$ = $frame$.state;
        }
        Object $value$ = null;
        switch ($state$) {
            case 0:
                $state$ = 0;
                // After a blocked external call, the connection is not created again. Only the
                // flag is cleared, because there is no result to collect.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                } else {
                    CreateStreamingConnection.createStreamingConnection($strand, streamingClient, conn, clusterId,
                            clientId, streamingConfig);
                }
                if (!$strand.isYielded()) {
                    return;
                }
                break;
            // State 1 returns without calling the external method.
            case 1:
                return;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume here
        createStreamingConnectionFrame $frame$ = new createStreamingConnectionFrame();
        $frame$._0 = $value$;
        $frame$._1 = streamingClient;
        $frame$._syn0 = streamingClientProvided;
        $frame$._2 = conn;
        $frame$._syn1 = connProvided;
        $frame$._3 = clusterId;
        $frame$._syn2 = clusterIdProvided;
        $frame$._4 = clientId;
        $frame$._syn3 = clientIdProvided;
        $frame$._5 = streamingConfig;
        $frame$._syn4 = streamingConfigProvided;
        $frame$.state = $state$;
        // No value is returned here; the pushed frame is the only record of the suspended call.
        $strand.frames[$strand.resumeIndex++] = $frame$;
    }

    /**
     * From state 0 this returns a new map<any> holding {"ballerina/lang.annotations:untainted":
     * true}. States 1 to 5 leave by the final return, and the map is null whenever state 0 did not
     * run.
     */
    public static MapValue $annot_func$4(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String _key = null;
        Object _annotData = null;
        boolean _isAnnotValueImmutable = false;
        int $state$ = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$4Frame $frame$ = ($annot_func$4Frame) $strand.frames[--$strand.resumeIndex];
            _key = $frame$._2;
            _annotData = $frame$._3;
            _isAnnotValueImmutable = $frame$._4;
            $state$ = $frame$.state;
        }
        MapValueImpl $value$_annotMap = null;
        switch ($state$) {
            case 0:
                $value$_annotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore($value$_annotMap, "ballerina/lang.annotations:untainted", true);
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume here
                    $annot_func$4Frame $frame$ = new $annot_func$4Frame();
                    $frame$._0 = $value$_annotMap;
                    $frame$._2 = _key;
                    $frame$._3 = _annotData;
                    $frame$._4 = _isAnnotValueImmutable;
                    $frame$.state = $state$;
                    $strand.frames[$strand.resumeIndex++] = $frame$;
                    return $value$_annotMap;
                }
        }
        return $value$_annotMap;
    }

    /**
     * Wraps $annot_func$4 in a function value with no parameters, calls it with the strand and
     * stores its map under "$param$.data". When nothing yields, the result is {"$param$.data":
     * {"ballerina/lang.annotations:untainted": true}}.
     */
    public static MapValue $annot_func$5(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String _key = null;
        FPValue _annotData = null;
        MapValue _annotValue = null;
        int $state$ = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$5Frame $frame$ = ($annot_func$5Frame) $strand.frames[--$strand.resumeIndex];
            _key = $frame$._2;
            _annotData = $frame$._3;
            _annotValue = $frame$._4;
            $state$ = $frame$.state;
        }
        MapValueImpl $value$_annotMap = null;
        switch ($state$) {
            case 0:
                $value$_annotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                _key = "$param$.data";
                _annotData = new FPValue(producer::$annot_func$4$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // Setting state 1 before the call lets a yielded call be re-entered here. The
                // store below is skipped on a yield and happens only once the call completes
                // without one.
                $state$ = 1;
                _annotValue = (MapValue) _annotData.apply(new Object[]{$strand});
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore($value$_annotMap, _key, _annotValue);
            // States 2 to 7 return the map as it stands, without calling or storing.
            case 2:
            case 3:
                return $value$_annotMap;
            case 4:
            case 5:
                return $value$_annotMap;
            case 6:
                return $value$_annotMap;
            case 7:
                return $value$_annotMap;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume here
        $annot_func$5Frame $frame$ = new $annot_func$5Frame();
        $frame$._0 = $value$_annotMap;
        $frame$._2 = _key;
        $frame$._3 = _annotData;
        $frame$._4 = _annotValue;
        $frame$.state = $state$;
        // This frame sits above any frame that $annot_func$4 pushed, so on resume this method pops
        // first.
        $strand.frames[$strand.resumeIndex++] = $frame$;
        return $value$_annotMap;
    }

    /**
     * Takes the Strand from index 0 of the argument array that FPValue.apply passes, and calls
     * $annot_func$4 with it.
     */
    public static Object $annot_func$4$lambda$(Object[] paramValues) {
        return $annot_func$4((Strand) paramValues[0]);
    }
}
