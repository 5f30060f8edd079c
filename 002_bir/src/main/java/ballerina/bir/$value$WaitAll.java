/*
 * Defines the map-backed record value for a wait-all. Its initializer writes no fields: each call
 * checks the strand for cancellation, pops and restores a saved frame when resumeIndex is
 * positive, then runs the state switch, whose default branch pushes a frame and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$WaitAll extends MapValueImpl implements MapValue {
    public static void WaitAll__init_(Strand strand, MapValue $_self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp = null;
        int state = 0;
        // With resumeIndex at zero this is a fresh call, and state stays 0.
        if (strand.resumeIndex > 0) {
            --strand.resumeIndex;
            WaitAll__init_Frame frame = ((WaitAll__init_Frame)strand.frames[strand.resumeIndex]);
            $_self = frame.$_self;
            temp = frame._2;
            state = frame.state;
        }
        Object returnValue = null;
        // states 0 and 2 fall through to the next state
        switch (state) {
            // State 0 has nothing to initialize, so a fresh call leaves the switch at case 1
            // without touching $_self.
            case 0: {
            }
            case 1: {
                break;
            }
            case 2: {
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            default: {
                WaitAll__init_Frame frame = new WaitAll__init_Frame();
                frame._1 = returnValue;
                frame.$_self = $_self;
                frame._2 = temp;
                frame.state = state;
                // The frame goes at the current index, and the index then advances, so the next
                // resume pops this frame first.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public $value$WaitAll(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $_self) {
        WaitAll__init_(strand, $_self);
    }
}
