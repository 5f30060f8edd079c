/*
 * Sets up a map-backed record value whose init routine stores nothing in it. The routine registers
 * an empty channel-detail array, throws if the strand is cancelled, then runs a state machine with
 * no effect on self. The value is created through the constructor and then $init, which delegates
 * to that routine on the caller's strand. State comes from a popped frame when the strand has one
 * saved, and an unrecognised state saves a frame and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$Branch extends MapValueImpl implements MapValue {

    public static void Branch__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot2 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Branch__init_Frame f = (Branch__init_Frame) strand.frames[--strand.resumeIndex];
            Object slot1 = f._1;
            self = f.$_self;
            slot2 = f._2;
            state = f.state;
        }
        Object slot1 = null;
        // Cases 0 and 2 lack a break and run into cases 1 and 3; no path through the switch
        // changes self.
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
                    Branch__init_Frame f = new Branch__init_Frame();
                    f._1 = slot1;
                    f.$_self = self;
                    f._2 = slot2;
                    f.state = state;
                    strand.frames[strand.resumeIndex++] = f;
                    return;
                }
        }
        int blockState = 5;
    }

    public $value$Branch(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Branch__init_(strand, self);
    }

}
