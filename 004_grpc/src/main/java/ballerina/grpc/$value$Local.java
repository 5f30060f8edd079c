/*
 * Fills a local endpoint record map with defaults: host as the empty string and port as 0. It
 * follows the same layout as the other init functions here: a cancellation check, an optional
 * restore from a frame popped off the strand, a single non-yielding state 0, and a frame push only
 * for an unmatched state.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Local extends MapValueImpl implements MapValue {

    public static void Local__init_(Strand strand, MapValue self) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        MapValue value = null;
        String key0 = null;
        long longVal = 0L;
        MapValue value0 = null;
        String key1 = null;
        Object objVal = null;

        int state = 0;
        if (strand.resumeIndex > 0) {
            // On resume the top frame must be a Local__init_Frame for the cast to succeed. Self
            // and state are restored along with the locals.
            Local__init_Frame frame = (Local__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            key = frame._2;
            value = frame._3;
            key0 = frame._4;
            longVal = frame._5;
            value0 = frame._6;
            key1 = frame._7;
            objVal = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                value = self;
                key = "host";
                org.belmezo.jvm.MapUtils.handleMapStore(value, key, "");
                value0 = self;
                key0 = "port";
                // Port is stored as the long 0L, so the map holds an integer value, not a string.
                org.belmezo.jvm.MapUtils.handleMapStore(value0, key0, 0L);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: park the current frame on the strand so it can be resumed later.
                Local__init_Frame frame = new Local__init_Frame();
                frame._1 = null;
                frame.$_self = self;
                // These field numbers must match the restore block above.
                frame._2 = key;
                frame._3 = value;
                frame._4 = key0;
                frame._5 = longVal;
                frame._6 = value0;
                frame._7 = key1;
                frame._8 = objVal;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public $value$Local(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Local__init_(strand, self);
    }

}
