/*
 * Defines a map-backed value type whose init routine runs as a small resumable state machine on a
 * strand. $init forwards to WorkerSend__init_, which passes an empty ChannelDetails array to
 * updateChannelDetails and throws a cancellation error if the strand is cancelled. Otherwise it
 * starts fresh or pops a saved frame and continues from that frame's state.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValueImpl;

public class $value$WorkerSend extends MapValueImpl implements org.belmezo.jvm.values.MapValue {

    public static  void WorkerSend__init_(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue self) {
        strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[]{
        });
        if (strand.cancel) {
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object _1 = null;
        Object _2 = null;
        int state = 0;
        // A positive resumeIndex means saved frames exist, and the pre-decrement pops the top one:
        // an index of 1 reads frames[0] and leaves the index at 0.
        if (strand.resumeIndex > 0) {
            WorkerSend__init_Frame frame = (WorkerSend__init_Frame) strand.frames[--strand.resumeIndex];
            // Restore locals from the suspended frame.
            self = frame.$_self;
            _2 = frame._2;
            state = frame.state;
        }
        // Cases fall through wherever no break sits. A fresh call at state 0 runs into case 1 and
        // ends at 4, and a resumed state 2 runs into case 3 and also ends at 4.
        switch (state) {
            case 0:
                // Initialize locals.
                _2 = null;
                state = 0;
            case 1:
                state = 1;
                state = 4;
                break;
            case 2:
                state = 2;
            case 3:
                state = 3;
                state = 4;
                break;
            case 4:
                state = 4;
                break;
            case 5:
                break;
            default: {
                // Unknown state: save the frame so the strand can resume later.
                WorkerSend__init_Frame frame = new WorkerSend__init_Frame();
                frame._1 = _1;
                frame.$_self = self;
                frame._2 = _2;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        state = 5;
        return;
    }

    public $value$WorkerSend(org.belmezo.jvm.types.BType type) {
        super(type);
    }

    public static  void $init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue value$1) {
        WorkerSend__init_( strand ,value$1);
    }
}
