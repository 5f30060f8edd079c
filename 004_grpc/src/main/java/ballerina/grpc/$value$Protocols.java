/*
 * Fills a protocols record map with defaults: name as the empty string and versions as a new,
 * empty string array. The init function uses the shared layout: a cancellation check, an optional
 * restore from a frame popped off the strand, one non-yielding state 0, and a frame push only for
 * an unmatched state.
 */
package ballerina.grpc;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Protocols extends MapValueImpl implements MapValue {

    public static void Protocols__init_(Strand strand, MapValue self) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key = null;
        MapValue value = null;
        String key0 = null;
        ArrayValue arrayValue = null;
        long longVal = 0L;
        MapValue value0 = null;
        String key1 = null;
        Object objVal = null;

        // When resumeIndex is positive, the top frame is popped and cast to Protocols__init_Frame,
        // restoring self, the array and the state.
        int state = 0;
        if (strand.resumeIndex > 0) {
            Protocols__init_Frame frame = (Protocols__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            key = frame._2;
            value = frame._3;
            key0 = frame._4;
            arrayValue = frame._5;
            longVal = frame._6;
            value0 = frame._7;
            key1 = frame._8;
            objVal = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                value = self;
                key = "name";
                org.belmezo.jvm.MapUtils.handleMapStore(value, key, "");
                value0 = self;
                key0 = "versions";
                // A new array is created on each init, so every record gets its own versions list
                // rather than a shared one. It stays empty until the caller adds entries.
                arrayValue = new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L);
                org.belmezo.jvm.MapUtils.handleMapStore(value0, key0, arrayValue);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: park the current frame on the strand so it can be resumed later.
                Protocols__init_Frame frame = new Protocols__init_Frame();
                frame._1 = null;
                frame.$_self = self;
                frame._2 = key;
                frame._3 = value;
                frame._4 = key0;
                frame._5 = arrayValue;
                frame._6 = longVal;
                frame._7 = value0;
                frame._8 = key1;
                frame._9 = objVal;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * The type goes to MapValueImpl; the defaults come only from $init.
     */
    public $value$Protocols(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Protocols__init_(strand, self);
    }

}
