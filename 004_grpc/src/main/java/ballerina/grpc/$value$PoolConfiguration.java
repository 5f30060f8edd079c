/*
 * Fills a connection-pool record map with four integer limits, each read from configuration with a
 * default: maxActiveConnections -1, maxIdleConnections 1000, waitTimeInMillis 60000 and
 * maxActiveStreamsPerConnection 50. Each config.getAsInt call can leave the strand yielded, so the
 * method works as a resumable state machine. It records a state before each call. On a yield it
 * saves all locals into a frame pushed on the strand. On the next call it pops that frame and
 * jumps back to the interrupted lookup, without repeating stores already made to self.
 */
package ballerina.grpc;

import ballerina.config.config;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$PoolConfiguration extends MapValueImpl implements MapValue {

    public static void PoolConfiguration__init_(Strand strand, MapValue self) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        long longVal = 0L;
        long longVal0 = 0L;
        MapValue value = null;
        String key0 = null;
        String key1 = null;
        long longVal1 = 0L;
        long longVal2 = 0L;
        MapValue value0 = null;
        String key2 = null;
        String key3 = null;
        long longVal3 = 0L;
        long longVal4 = 0L;
        MapValue value1 = null;
        String key4 = null;
        String key5 = null;
        long longVal5 = 0L;
        long longVal6 = 0L;
        MapValue value2 = null;
        String key6 = null;
        Object objVal = null;

        int state = 0;
        if (strand.resumeIndex > 0) {
            PoolConfiguration__init_Frame frame =
                    (PoolConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            key = frame._2;
            longVal = frame._3;
            longVal0 = frame._4;
            value = frame._5;
            key0 = frame._6;
            key1 = frame._7;
            longVal1 = frame._8;
            longVal2 = frame._9;
            value0 = frame._10;
            key2 = frame._11;
            key3 = frame._12;
            longVal3 = frame._13;
            longVal4 = frame._14;
            value1 = frame._15;
            key4 = frame._16;
            key5 = frame._17;
            longVal5 = frame._18;
            longVal6 = frame._19;
            value2 = frame._20;
            key6 = frame._21;
            objVal = frame._22;
            state = frame.state;
        }
        switch (state) {
            case 0:
                key = ("b7a.http.pool.maxActiveConnections");
                longVal = -1L;
            case 1:
                // The state is set before the call, so a frame saved after a yield reruns this
                // same lookup. Key and default are restored from the frame, because entering at
                // case 1 skips their assignments in case 0.
                state = 1;
                longVal0 = config.getAsInt(strand, key, true, longVal, true);
                // If the lookup yielded, its result is not stored. break leaves the switch for the
                // frame-saving code below, and the value is fetched again when the strand resumes.
                if (strand.isYielded()) {
                    break;
                }
                value = self;
                key0 = "maxActiveConnections";
                org.belmezo.jvm.MapUtils.handleMapStore(value, key0, longVal0);
                key1 = ("b7a.http.pool.maxIdleConnections");
                longVal1 = 1000L;
            // Only odd states are recorded (1, 3, 5, 7), and each even label shares code with the
            // next. Example: if the second lookup yields, state 3 is saved. On resume the switch
            // enters at case 3, repeats getAsInt with key b7a.http.pool.maxIdleConnections and
            // default 1000, stores the result and continues, while maxActiveConnections stays as
            // it was stored before the yield.
            case 2:
            case 3:
                state = 3;
                longVal2 = config.getAsInt(strand, key1, true, longVal1, true);
                if (strand.isYielded()) {
                    break;
                }
                value0 = self;
                key2 = "maxIdleConnections";
                org.belmezo.jvm.MapUtils.handleMapStore(value0, key2, longVal2);
                key3 = ("b7a.http.pool.waitTimeInMillis");
                longVal3 = 60000L;
            case 4:
            case 5:
                state = 5;
                longVal4 = config.getAsInt(strand, key3, true, longVal3, true);
                if (strand.isYielded()) {
                    break;
                }
                value1 = self;
                key4 = "waitTimeInMillis";
                org.belmezo.jvm.MapUtils.handleMapStore(value1, key4, longVal4);
                key5 = ("b7a.http.pool.maxActiveStreamsPerConnection");
                longVal5 = 50L;
            case 6:
            case 7:
                state = 7;
                longVal6 = config.getAsInt(strand, key5, true, longVal5, true);
                if (strand.isYielded()) {
                    break;
                }
                value2 = self;
                key6 = "maxActiveStreamsPerConnection";
                org.belmezo.jvm.MapUtils.handleMapStore(value2, key6, longVal6);
            // Reaching these cases means all four lookups finished, so the method returns without
            // pushing a frame.
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            // Any other state skips the work and also ends in a frame push.
            default:
                break;
        }
        // The strand yielded (or the state is unknown): park the frame so the strand can resume here.
        PoolConfiguration__init_Frame frame = new PoolConfiguration__init_Frame();
        frame._1 = null;
        frame.$_self = self;
        frame._2 = key;
        frame._3 = longVal;
        frame._4 = longVal0;
        frame._5 = value;
        frame._6 = key0;
        frame._7 = key1;
        frame._8 = longVal1;
        frame._9 = longVal2;
        frame._10 = value0;
        frame._11 = key2;
        frame._12 = key3;
        frame._13 = longVal3;
        frame._14 = longVal4;
        frame._15 = value1;
        frame._16 = key4;
        frame._17 = key5;
        frame._18 = longVal5;
        frame._19 = longVal6;
        frame._20 = value2;
        frame._21 = key6;
        frame._22 = objVal;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public $value$PoolConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        PoolConfiguration__init_(strand, self);
    }

}
