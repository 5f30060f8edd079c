/*
 * Initialises a map-backed record value with no entries written by its init routine, which only
 * does the shared strand bookkeeping and a resumable switch. The value is made with its type
 * through the constructor, then $init forwards to the init routine on the caller's strand. The
 * routine resumes from a frame popped off the strand when one is saved. When the switch meets a
 * state it has no case for, it stores its slots and state in a new frame, pushes it and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ChannelDetail extends MapValueImpl implements MapValue {

    public static void ChannelDetail__init_(Strand strand, MapValue self) {
        // Channel details are replaced with an empty array before the cancellation check, so a
        // cancelled strand throws without touching self.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot2 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            ChannelDetail__init_Frame f = (ChannelDetail__init_Frame) strand.frames[--strand.resumeIndex];
            Object slot1 = f._1;
            self = f.$_self;
            slot2 = f._2;
            state = f.state;
        }
        Object slot1 = null;
        switch (state) {
            case 0:
                {
                    Object result = null;
                    int blockState = 0;
                }
            case 1:
                {
                    int blockState = 1;
                    int nextState = 4;
                    break;
                }
            case 2:
                {
                    int blockState = 2;
                }
            case 3:
                {
                    int blockState = 3;
                    int nextState = 4;
                    break;
                }
            case 4:
                {
                    int blockState = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can be resumed
                    ChannelDetail__init_Frame f = new ChannelDetail__init_Frame();
                    f._1 = slot1;
                    f.$_self = self;
                    f._2 = slot2;
                    f.state = state;
                    // Advancing resumeIndex after the store leaves it pointing past the saved
                    // frame, which the next resume pops.
                    strand.frames[strand.resumeIndex++] = f;
                    return;
                }
        }
        int blockState = 5;
    }

    /**
     * The constructor only passes the type to MapValueImpl; $init must follow for the init routine
     * to run.
     */
    public $value$ChannelDetail(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        ChannelDetail__init_(strand, self);
    }

}
