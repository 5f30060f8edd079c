/*
 * Defines a map-backed value type with the same resumable init scheme. $init hands the value to
 * XMLAccess__init_, which passes an empty ChannelDetails array to the strand and stops with a
 * cancellation error on a cancelled strand. It then walks a six-case state switch, starting from
 * state 0 or from a popped frame's state.
 */
package ballerina.bir;

import org.belmezo.jvm.values.MapValueImpl;

public class $value$XMLAccess extends MapValueImpl implements org.belmezo.jvm.values.MapValue {
    public static  void XMLAccess__init_(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue self) {
        strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[]{
        });
        // The cancel check runs before any frame is popped, so a throw here leaves resumeIndex and
        // frames as they were.
        if (strand.cancel) {
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object _1 = null;
        Object _2 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            XMLAccess__init_Frame frame = (XMLAccess__init_Frame) strand.frames[--strand.resumeIndex];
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
            // Reached only for states outside 0 to 5. For example, state 7 stores the frame at
            // frames[resumeIndex], bumps the index and returns without reaching state 5.
            default: {
                // Unknown state: save the frame so the strand can resume later.
                XMLAccess__init_Frame frame = new XMLAccess__init_Frame();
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

    public $value$XMLAccess(org.belmezo.jvm.types.BType type) {
        super(type);
    }

    public static void $init(org.belmezo.jvm.scheduling.Strand strand, org.belmezo.jvm.values.MapValue value$1) {
        XMLAccess__init_( strand, value$1);
    }
}
