/*
 * Defines a map-backed value type, and $init forwards the value to $anonType$121__init_. That
 * routine is a resumable state machine: it checks strand cancellation, restores a suspended frame
 * when resumeIndex is positive, and otherwise starts at state 0. Its locals never reach self, so
 * the map is not changed by this routine.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_121 extends MapValueImpl implements org.belmezo.jvm.values.MapValue {
    public static  void $anonType$121__init_(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue self) {
        strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[]{
        });
        if (strand.cancel) {
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object _1 = null;
        Object _2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The cast assumes the top saved frame belongs to this routine. The frame's fields
            // restore self, _2 and state, while _1 keeps its null start.
            $anonType$121__init_Frame frame = ($anonType$121__init_Frame) strand.frames[--strand.resumeIndex];
            // Restore locals from the suspended frame.
            self = frame.$_self;
            _2 = frame._2;
            state = frame.state;
        }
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
                $anonType$121__init_Frame frame = new $anonType$121__init_Frame();
                frame._1 = _1;
                frame.$_self = self;
                frame._2 = _2;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        // Every path that leaves the switch through break sets this local, but it is discarded on
        // return, so callers see no state after completion.
        state = 5;
        return;
    }

    public $value$_anonType_121(org.belmezo.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue value$1) {
        $anonType$121__init_( strand, value$1);
    }
}
