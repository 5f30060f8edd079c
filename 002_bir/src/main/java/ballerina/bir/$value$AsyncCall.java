/*
 * Defines the map-backed value for an async call and its initializer, whose single default sets
 * isAsync to true. The initializer rejects a cancelled strand, pops a saved frame to recover self
 * and state when resumeIndex is above 0, and switches on state; only state 0 writes the flag, and
 * any state outside 0 to 5 pushes a frame and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * {@code $value$AsyncCall} is the value class of the AsyncCall record, with its default-value initializer.
 */
public class $value$AsyncCall extends MapValueImpl implements MapValue {
    public $value$AsyncCall(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        AsyncCall__init_(strand, self);
    }
    
    public static void AsyncCall__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before the flag is written, so a cancelled call leaves isAsync as it was.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean tempFlag = false;
        MapValue tempMap = null;
        String tempString = null;
        Object dynamicName = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            AsyncCall__init_Frame frame = (AsyncCall__init_Frame) strand.frames[--strand.resumeIndex];
            Object previousTemp = frame._1;
            self = frame.$_self;
            tempFlag = frame._2;
            tempMap = frame._3;
            tempString = frame._4;
            dynamicName = frame._5;
            state = frame.state;
        }
        Object temp = null;
        switch (state) {
            case 0:
            {
                // The boolean true is stored via handleMapStore; with no break, control then falls
                // into the shared break below.
                MapUtils.handleMapStore(self, "isAsync", true);
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
            {
                // Unknown state: save the frame so the strand can resume here
                AsyncCall__init_Frame frame = new AsyncCall__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = tempFlag;
                frame._3 = tempMap;
                frame._4 = tempString;
                frame._5 = dynamicName;
                frame.state = state;
                // The push mirrors the pop above: the frame lands in slot resumeIndex, which then
                // grows by one.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
