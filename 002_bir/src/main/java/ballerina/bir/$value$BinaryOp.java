/*
 * Initialises a map-backed record value without writing any entries: the init routine only clears
 * channel details, checks cancellation and passes through its resumable state machine. Callers
 * construct the value with a type and call $init, which forwards to the routine on the same
 * strand. A frame saved on the strand restores state and slots, and any state outside 0 to 5
 * pushes a new frame and returns.
 */
package ballerina.bir;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$BinaryOp extends MapValueImpl implements MapValue {

    public static void BinaryOp__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot2 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            BinaryOp__init_Frame f = (BinaryOp__init_Frame) strand.frames[--strand.resumeIndex];
            Object slot1 = f._1;
            self = f.$_self;
            slot2 = f._2;
            state = f.state;
        }
        Object slot1 = null;
        // With state 0 the switch falls from case 0 into case 1 and exits; no case here changes
        // self.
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
                    BinaryOp__init_Frame f = new BinaryOp__init_Frame();
                    f._1 = slot1;
                    f.$_self = self;
                    f._2 = slot2;
                    f.state = state;
                    // Push and pop use resumeIndex as a stack pointer: post-increment here and
                    // pre-decrement in the resume block.
                    strand.frames[strand.resumeIndex++] = f;
                    return;
                }
        }
        int blockState = 5;
    }

    public $value$BinaryOp(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        BinaryOp__init_(strand, self);
    }

}
